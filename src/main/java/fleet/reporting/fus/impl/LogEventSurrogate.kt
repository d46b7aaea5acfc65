package fleet.reporting.fus.impl

import com.jetbrains.fus.reporting.model.lion4.LogEvent

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * The JSON form of one logged event; its data values may be strings, numbers or booleans.
 */
@Serializable
data class LogEventSurrogate(val group: String, val event: String, val data: Map<String, JsonPrimitive> = emptyMap())

/**
 * The event that [surrogate] encodes; each data value keeps its JSON text.
 */
fun fromSurrogate(surrogate: LogEventSurrogate): LogEvent =
  LogEvent(surrogate.group, surrogate.event, surrogate.data.mapValues { it.value.content })
