// Stand-in for the usage-statistics anonymizer: the values of its fields become their SHA-256 hash.
package com.jetbrains.fus.reporting.anonymization

import com.jetbrains.fus.reporting.model.lion4.FusReport
import java.security.MessageDigest
import java.util.HexFormat

class EventLogAnonymizer(private val fields: Set<String>) {
  fun anonymize(report: FusReport) = FusReport(report.events.map { event ->
    event.copy(data = event.data.mapValues { (field, value) -> if (field in fields) hash(value) else value })
  })

  private fun hash(value: Any) =
    HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(value.toString().toByteArray()))
}
