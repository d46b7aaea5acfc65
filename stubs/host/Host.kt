// Stand-in host: opens the monitor on standard input's JSON events, one a line, and prints its text and highlights.
package host

import com.intellij.internal.statistic.eventLog.EventLogBuild
import com.intellij.internal.statistic.eventLog.validator.*
import com.jetbrains.fus.reporting.anonymization.EventLogAnonymizer
import fleet.kernel.plugins.PluginScope
import fleet.reporting.fus.ui.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

val rules = mapOf("file" to mapOf("open" to mapOf("type" to Regex("kt|java"), "size" to Regex("\\d+"), "path" to Regex("\\p{XDigit}{64}"))))

/** Opens a monitor on [events], runs [body] once they are shown and highlighted, and closes it. */
fun openMonitor(mode: FusValidationEnabled, events: Flow<String>, rules: Map<String, Map<String, Map<String, Regex>>> = host.rules, body: suspend FusEventMonitor.() -> Unit) = runBlocking {
  val validator = SensitiveDataValidator(ValidationRuleStorage<EventLogBuild>(rules))
  FusEventMonitor(PluginScope(this), events, MutableStateFlow(mode), MutableStateFlow(validator), MutableStateFlow(EventLogAnonymizer(setOf("path")))).run {
    updating.join()
    yield()
    body()
  }
  coroutineContext.cancelChildren()
}

fun main(args: Array<String>) = openMonitor(FusValidationEnabled.valueOf(args[0]), generateSequence(::readlnOrNull).asFlow()) {
  print(entity.editor.document.text)
  markup.intervals.intervals.forEach { println("${it.data.name} ${it.range.start}..${it.range.end}") }
}
