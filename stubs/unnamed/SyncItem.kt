// Stand-in for the in-house ad SDK's queued event (no file of it is in the project): the event's JSON,
// its priority and its time, as AnalyticsEvent.send builds it for SyncScheduler.
package unnamed

data class SyncItem(val priority: Int, val label: String, val endTime: Long)
