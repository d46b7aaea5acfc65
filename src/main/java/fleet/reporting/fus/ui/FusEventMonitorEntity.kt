/*
 * Defines a stored entity type whose only attribute references an editor, with cascade-delete
 * rules on that reference.
 */
package fleet.reporting.fus.ui

import com.jetbrains.rhizomedb.CascadeDelete
import com.jetbrains.rhizomedb.CascadeDeleteBy
import com.jetbrains.rhizomedb.LegacyEntity

import fleet.common.document.EditorEntity

interface FusEventMonitorEntity : LegacyEntity {
  @CascadeDelete
  @CascadeDeleteBy
  var editor: EditorEntity
}
