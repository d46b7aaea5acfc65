package fleet.reporting.fus.ui

import com.jetbrains.fus.reporting.model.lion4.LogEvent

/**
 * The words that the validator puts in place of what it rejects.
 */
internal const val badWordsRegex = "validation\\.\\w+"

private val badWords = Regex(badWordsRegex)

/**
 * Group, event id and data of [validatedEvent], then, with [revealFailed], the raw values that it
 * rejected. Without one (the validator had no rules) the raw event is shown marked rejected.
 */
internal fun format(validatedEvent: LogEvent?, logEvent: LogEvent, revealFailed: Boolean): String {
  if (validatedEvent == null) return "validation.no_rules ${format(logEvent, logEvent, false)}"
  val line = "${validatedEvent.group} ${validatedEvent.event} ${validatedEvent.data}"
  val rejected = logEvent.data.filterKeys { validatedEvent.data[it].toString().matches(badWords) }
  if (!revealFailed || rejected.isEmpty()) return line
  return rejected.entries.joinToString(", ", "$line >>>", "<<<", transform = NonMatchedFieldFormatter)
}
