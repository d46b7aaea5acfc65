/*
 * Turns each emitted serialized event into a line appended to an editor's document. The JSON
 * string is decoded into a surrogate, converted to a log event and wrapped in a single-event
 * report. Unless validation is NONE, the report is anonymized and then validated using the current
 * values of the state flows. The result is formatted together with the original event and inserted
 * at the end of the document inside a kernel change.
 */
package fleet.reporting.fus.ui

import andel.operation.Operation

import com.intellij.internal.statistic.eventLog.EventLogBuild
import com.intellij.internal.statistic.eventLog.validator.SensitiveDataValidator
import com.intellij.internal.statistic.eventLog.validator.ValidationRuleStorage
import com.jetbrains.fus.reporting.anonymization.EventLogAnonymizer
import com.jetbrains.fus.reporting.model.lion4.FusReport

import fleet.common.document.EditorEntity
import fleet.frontend.document.mutate
import fleet.kernel.change
import fleet.reporting.fus.impl.LogEventSurrogate
import fleet.reporting.fus.impl.fromSurrogate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

internal class LaunchFusDocumentUpdateWorkerCollector(
  private val toValidateFlow: StateFlow<FusValidationEnabled>,
  private val validatorFlow: StateFlow<SensitiveDataValidator<out ValidationRuleStorage<EventLogBuild>>>,
  private val anonymizerFlow: StateFlow<EventLogAnonymizer>,
  private val editor: EditorEntity,
) : FlowCollector<String> {
  override suspend fun emit(event: String) {
    val logEvent =
      fromSurrogate(
        Json.decodeFromString<LogEventSurrogate>(
          LogEventSurrogate.serializer(),
          event,
        ))

    val fusReport = FusReport(listOf(logEvent))

    val validatedReport =
      if (toValidateFlow.value != FusValidationEnabled.NONE) {
        validatorFlow.value.validateReport(anonymizerFlow.value.anonymize(fusReport))
      } else {
        fusReport
      }

    change {
      editor.document.mutate(this) {
        // The safe calls give null when the report or its events are null, and single() throws
        // unless exactly one event remains; format also receives the original logEvent.
        val validatedEvent = validatedReport?.events?.single()
        edit(
          Operation.insertAt(
            text.charsCount(),
            format(validatedEvent, logEvent, toValidateFlow.value == FusValidationEnabled.REVEAL_FAILED) + "\n",
            text.charsCount(),
          ))
      }
    }
  }
}
