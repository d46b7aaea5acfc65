/*
 * Implements the entity interface as a runtime object. Its editor property holds no field of its
 * own; it reads and writes through the attribute id kept in the schema it was built with.
 */
package fleet.reporting.fus.ui

import com.jetbrains.rhizomedb.impl.BaseEntity
import com.jetbrains.rhizomedb.impl.RTget
import com.jetbrains.rhizomedb.impl.RTset

import fleet.common.document.EditorEntity

class FusEventMonitorEntityGeneratedImpl(_eid: Int, _initialized: Boolean, val entitySchema: FusEventMonitorEntityGeneratedSchema) : BaseEntity(_eid, FusEventMonitorEntity::class, _initialized), FusEventMonitorEntity {
  override var editor: EditorEntity
    get() {
      // The non-null cast throws if the stored value is absent or is not an EditorEntity.
      return RTget(this, this.entitySchema.editorAttr) as EditorEntity
    }
    set(value) {
      RTset(this, this.entitySchema.editorAttr, value)
    }
}
