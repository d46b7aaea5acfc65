// Stand-in for the host's kernel: changes to the entity database, one at a time, and sagas.
package fleet.kernel

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.entities
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.*

class ChangeScope {
  internal val completions = ArrayList<() -> Unit>()

  fun add(entity: Entity) = entities.add(entity)

  fun delete(entity: Entity) = entities.remove(entity)
}

private val changes = Mutex()

/** Runs [body] alone, then what it asked to run once it is applied. */
suspend fun <T> change(body: ChangeScope.() -> T): T {
  val scope = ChangeScope()
  return changes.withLock { scope.body() }.also { scope.completions.forEach { it() } }
}

fun ChangeScope.onComplete(action: () -> Unit) = completions.add(action)

fun CoroutineScope.saga(entity: Entity, body: suspend CoroutineScope.() -> Unit) = launch(block = body)
