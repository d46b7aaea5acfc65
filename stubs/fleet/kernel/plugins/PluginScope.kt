// Stand-in for the scope that the host gives a plug-in.
package fleet.kernel.plugins

import fleet.kernel.ChangeScope
import fleet.kernel.change
import kotlinx.coroutines.*

class PluginScope(scope: CoroutineScope) : CoroutineScope by scope {
  fun changeAsync(body: ChangeScope.() -> Unit) = launch { change(body) }
}
