/*
 * Keeps the editor attribute id and builds entity objects that read it back through this shared
 * schema.
 */
package fleet.reporting.fus.ui

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

class FusEventMonitorEntityGeneratedSchema(val editorAttr: Long) : EntityFactory {
  override fun create(_eid: Int, _initialized: Boolean): Entity {
    return FusEventMonitorEntityGeneratedImpl(_eid, _initialized, this)
  }
}
