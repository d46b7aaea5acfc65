// Stand-in for the host's entity database: one in-memory list.
package com.jetbrains.rhizomedb

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KProperty1

interface Entity

interface LegacyEntity : Entity

annotation class CascadeDelete

annotation class CascadeDeleteBy

val entities = CopyOnWriteArrayList<Entity>()

inline fun <reified E : Entity, V> lookupOne(property: KProperty1<E, V>, value: V) =
  entities.filterIsInstance<E>().firstOrNull { property.get(it) == value }
