// Stand-in for the host's typed metadata map; only the empty one is used.
package fleet.util.openmap

object BoundedOpenMap {
  fun empty() = this
}
