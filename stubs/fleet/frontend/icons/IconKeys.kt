// Stand-in for the host's icon keys.
package fleet.frontend.icons

object IconKeys {
  const val close = "close"
  const val arrowDown = "arrowDown"
}
