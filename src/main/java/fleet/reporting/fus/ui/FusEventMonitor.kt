/*
 * Builds one monitor: a new database entity with its own editor, an empty validation markup, a
 * toolbar bound to that entity, and two coroutines launched in the plug-in scope. One job works on
 * the editor together with the markup. The other collects every event string and hands it, along
 * with the mode, validator and anonymizer flows, to a collector that writes into the same editor.
 * Both jobs start during construction and live in the plug-in scope.
 */
package fleet.reporting.fus.ui

import androidx.compose.foundation.layout.ColumnScope

import com.intellij.internal.statistic.eventLog.EventLogBuild
import com.intellij.internal.statistic.eventLog.validator.SensitiveDataValidator
import com.intellij.internal.statistic.eventLog.validator.ValidationRuleStorage
import com.jetbrains.fus.reporting.anonymization.EventLogAnonymizer
import com.jetbrains.rhizomedb.impl.createEntity

import fleet.common.document.EditorEntity
import fleet.kernel.plugins.PluginScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The monitor that the host opens: its entity and editor, the jobs that show [events] and highlight
 * their validation problems, and the toolbar to render.
 */
class FusEventMonitor(
  pluginScope: PluginScope,
  events: Flow<String>,
  toValidateFlow: StateFlow<FusValidationEnabled>,
  validatorFlow: StateFlow<SensitiveDataValidator<out ValidationRuleStorage<EventLogBuild>>>,
  anonymizerFlow: StateFlow<EventLogAnonymizer>,
) {
  /**
   * The editor is attached here, before either job launches, because both jobs read entity.editor.
   */
  val entity = (FusEventMonitorEntityGeneratedRegistrar.createEntity() as FusEventMonitorEntity).apply { editor = EditorEntity() }
  val markup = FusValidationMarkup()
  val toolbar: (ColumnScope) -> Unit = FusEventMonitorContent(pluginScope, entity)
  val highlighting = pluginScope.launch { LaunchFusDocumentUpdateWorkerJob(entity.editor, markup)() }
  val updating = pluginScope.launch {
    // This job completes when events completes. A failure in the collector, such as a string that
    // is not JSON, ends this job.
    events.collect(LaunchFusDocumentUpdateWorkerCollector(toValidateFlow, validatorFlow, anonymizerFlow, entity.editor))
  }
}
