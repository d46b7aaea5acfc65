// Stand-in for the usage-statistics report model.
package com.jetbrains.fus.reporting.model.lion4

data class LogEvent(val group: String, val event: String, val data: Map<String, Any>)

class FusReport(val events: List<LogEvent>)
