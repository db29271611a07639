/*
 * Holds an event's type, task parameters and source, lowercased locale-independently.
 */
package unnamed

import java.util.Locale

class EventRecord(
    val eventType: EventType,
    source: String,
    val eventTaskParamsList: List<EventTaskParams>
) {
    val source = source.lowercase(Locale.ENGLISH)
}
