// Stand-in for the usage-statistics validator and its rules.
package com.intellij.internal.statistic.eventLog.validator

import com.jetbrains.fus.reporting.model.lion4.FusReport
import com.jetbrains.fus.reporting.model.lion4.LogEvent

/** The rules by group, event id and field: the pattern that each data value must match. */
class ValidationRuleStorage<T>(val rules: Map<String, Map<String, Map<String, Regex>>>)

/** Puts validation.unmatched_rule in place of what no rule allows; gives null when it holds no rules. */
class SensitiveDataValidator<S : ValidationRuleStorage<*>>(private val storage: S) {
  fun validateReport(report: FusReport): FusReport? {
    if (storage.rules.isEmpty()) return null
    return FusReport(report.events.map { event ->
      val fields = storage.rules[event.group]?.get(event.event)
      LogEvent(event.group, if (fields == null) UNMATCHED else event.event, event.data.mapValues { (field, value) ->
        if (fields?.get(field)?.matches(value.toString()) == true) value else UNMATCHED
      })
    })
  }
}

private const val UNMATCHED = "validation.unmatched_rule"
