// Stand-in for the host's interval sets, as lists.
package andel.intervals

import andel.text.TextRange

data class Interval<K, T>(val id: K, val range: TextRange, val greedyLeft: Boolean, val greedyRight: Boolean, val data: T)

class Intervals<K, T>(val intervals: List<Interval<K, T>> = emptyList())

fun <K, T> Intervals<K, T>.addAbsent(added: Collection<Interval<K, T>>) =
  Intervals(intervals + added.filter { new -> intervals.none { it.id == new.id } })
