/*
 * Registers the entity type with the schema builder. It declares the type's supertypes, then
 * declares the editor attribute under a fixed name. It returns a factory that carries that
 * attribute's id.
 */
package fleet.reporting.fus.ui

import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTdeclareAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTSchemaConstructor
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar

import com.jetbrains.rhizomedb.LegacyEntity

object FusEventMonitorEntityGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, FusEventMonitorEntity::class)
    // If the builder already knows an attribute for this property, the property is attached to it
    // before the declaration below.
    val existingAttribute = RTfindAttribute(this, FusEventMonitorEntity::editor)
    if (existingAttribute != null) {
      RTaddPropertyToAttribute(this, existingAttribute, FusEventMonitorEntity::editor)
    }
    RTdeclareAttribute(this, FusEventMonitorEntity::editor, "fleet.reporting.fus.ui.FusEventMonitorEntity/editor", RTSchemaConstructor(false, true, false, false, true, true, true, false))
    // The lookup runs after the declaration, so the attribute should exist here. The !! throws if
    // it does not, and the id is converted to Long for the schema.
    return FusEventMonitorEntityGeneratedSchema(RTfindAttribute(this, FusEventMonitorEntity::editor)!!.toLong())
  }
}
