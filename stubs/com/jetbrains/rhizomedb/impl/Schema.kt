// Stand-in for the entity database's runtime of generated code: attribute ids by name, values by entity.
package com.jetbrains.rhizomedb.impl

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.entities
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

open class BaseEntity(val eid: Int, type: KClass<*>, initialized: Boolean) : Entity {
  internal val values = HashMap<Long, Any>()
}

fun RTget(entity: BaseEntity, attribute: Long) = entity.values[attribute]

fun RTset(entity: BaseEntity, attribute: Long, value: Any) = entity.values.set(attribute, value)

interface EntityFactory {
  fun create(_eid: Int, _initialized: Boolean): Entity
}

interface SchemaRegistrar {
  fun SchemaBuilder.registerSchema(): EntityFactory
}

class SchemaBuilder(val superclasses: MutableList<KClass<*>> = ArrayList())

class RTSchemaConstructor(vararg val flags: Boolean)

private val attributeIds = HashMap<String, Int>()
private val propertyAttributes = HashMap<KProperty<*>, Int>()
private var lastEid = 0

fun RTsuperclass(builder: SchemaBuilder, superclass: KClass<*>) = builder.superclasses.add(superclass)

fun RTfindAttribute(builder: SchemaBuilder, property: KProperty<*>) = propertyAttributes[property]

fun RTaddPropertyToAttribute(builder: SchemaBuilder, attribute: Int, property: KProperty<*>) =
  propertyAttributes.set(property, attribute)

fun RTdeclareAttribute(builder: SchemaBuilder, property: KProperty<*>, name: String, schema: RTSchemaConstructor) =
  propertyAttributes.set(property, attributeIds.getOrPut(name) { attributeIds.size })

/** The host's way to create an entity: by the registrar's schema, under a fresh id, into the database. */
fun SchemaRegistrar.createEntity() = SchemaBuilder().registerSchema().create(++lastEid, true).also { entities += it }
