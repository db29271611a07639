// Stand-in for the in-house ad SDK's event listener (no file of it is in the project): what
// AdCacheManager.dispatch tells of each sent event.
package unnamed

interface MessageListener {
    fun onEvent(event: AnalyticsEvent)
}
