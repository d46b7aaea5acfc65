// Stand-in for the host's random source.
package fleet.util

val Random: kotlin.random.Random = kotlin.random.Random.Default
