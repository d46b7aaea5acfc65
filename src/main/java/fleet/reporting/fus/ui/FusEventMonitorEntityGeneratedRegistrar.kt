package fleet.reporting.fus.ui

import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute_fnNvajE
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

import com.jetbrains.rhizomedb.LegacyEntity

object FusEventMonitorEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.`registerSchema`(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, FusEventMonitorEntity::class)
    // If an attribute already exists for editor, the property is attached to it before the
    // declaration below.
    val existingProperty_0 = RTfindAttribute(this, FusEventMonitorEntity::editor)
    if (existingProperty_0 != null) {
      RTaddPropertyToAttribute(this, existingProperty_0, FusEventMonitorEntity::editor)
    }
    RTdeclareAttribute_fnNvajE(this, FusEventMonitorEntity::editor, "fleet.reporting.fus.ui.FusEventMonitorEntity/editor", RTSchemaConstructor(false, true, false, false, true, true, true, false))
    // The !! relies on the declaration just above. The attribute id is widened to Long for the
    // schema.
    return FusEventMonitorEntityGeneratedSchema(RTfindAttribute(this, FusEventMonitorEntity::editor)!!.toLong())
  }
}
