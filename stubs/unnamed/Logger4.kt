// Stand-in for the in-house ad SDK's pending-event holder (no file of it is in the project): an event sent
// before the SDK is initialised is kept here, in order, as AnalyticsEvent.send posts it. Nothing is sent.
package unnamed

object Logger4 {
    object LoggerHolder {
        val pending = mutableListOf<ResourceRequest>()

        @Synchronized
        fun post(request: ResourceRequest) { pending.add(request) }
    }
}
