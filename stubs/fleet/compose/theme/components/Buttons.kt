// Stand-in for the host's buttons: rendering one records, by its icon, what a click does.
package fleet.compose.theme.components

import noria.NoriaContext

fun NoriaContext.ghostButtonStyle() = "ghost"

fun NoriaContext.ghostToggleButtonStyle() = "ghost toggle"

fun NoriaContext.Button(icon: String, style: String, onClick: () -> Unit) = controls.set(icon, onClick)

fun NoriaContext.ToggleButton(icon: String, style: String, checkedState: Boolean, onCheckedChange: (Boolean) -> Unit) =
  controls.set(icon) { onCheckedChange(!checkedState) }
