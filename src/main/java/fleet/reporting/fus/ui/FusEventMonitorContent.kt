/*
 * Draws two buttons for a monitor editor: one empties the editor's document and the other toggles
 * autoscrolling to the end on each update. Both buttons act inside pluginScope.changeAsync
 * transactions. The toggle keeps its checked flag in local Noria state and reads it while
 * composing, so the click handler sees the value from before the flip.
 */
package fleet.reporting.fus.ui

import androidx.compose.foundation.layout.ColumnScope
import com.jetbrains.rhizomedb.lookupOne
import fleet.common.document.mutate
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.ToggleButton
import fleet.compose.theme.components.ghostButtonStyle
import fleet.compose.theme.components.ghostToggleButtonStyle
import fleet.frontend.editor.ScrollToTheEndOfUpdate
import fleet.frontend.editor.scrollToTheEndOnUpdate
import fleet.frontend.icons.IconKeys
import fleet.kernel.onComplete
import fleet.kernel.plugins.PluginScope
import fleet.kernel.saga
import fleet.util.openmap.BoundedOpenMap
import noria.NoriaContext
import noria.state

internal class FusEventMonitorContent(private val pluginScope: PluginScope, private val entity: FusEventMonitorEntity) : (ColumnScope) -> Unit {
    override fun invoke(root: ColumnScope) {
        // The cast requires the ColumnScope passed in to be a NoriaContext; any other scope throws
        // ClassCastException.
        val context = root as NoriaContext
        context.Button(
          icon = IconKeys.close,
          style = context.ghostButtonStyle(),
          onClick = {
              pluginScope.changeAsync {
                  val document = entity.editor.document
                  document.mutate(this, BoundedOpenMap.empty()) {
                      // The range from 0 to charsCount covers the whole text, so everything is
                      // removed; on an empty document it deletes zero characters.
                      edit(document.text.deleteOperation(0, document.text.charsCount()))
                  }
              }
          })
        val autoscrollState = context.state { false }
        // The click handler captures this value from composition time, so a true value means the
        // user is switching autoscroll off.
        val wasAutoscroll = root.read(autoscrollState)
        context.ToggleButton(
          icon = IconKeys.arrowDown,
          style = context.ghostToggleButtonStyle(),
          checkedState = wasAutoscroll,
          onCheckedChange = {
              pluginScope.changeAsync {
                  autoscrollState.update { !it }
                  // Switching off drops the pending scroll-to-end request; switching on starts one once the change is applied.
                  if (wasAutoscroll) {
                      val update = lookupOne(ScrollToTheEndOfUpdate::editorEntity, entity.editor)
                      if (update != null) {
                          delete(update)
                      }
                  }
                  else {
                      // The saga starts only after the transaction is applied, so it runs once the
                      // new state is in place.
                      onComplete {
                          pluginScope.saga(entity) {
                              entity.editor.scrollToTheEndOnUpdate()
                          }
                      }
                  }
              }
          })
    }
}
