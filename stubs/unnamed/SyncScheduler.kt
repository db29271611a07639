// Stand-in for the in-house ad SDK's event sync scheduler (no file of it is in the project): the events
// that AnalyticsEvent.send enqueues are kept on the device, in order. No server is asked, so a retry
// (NetworkMonitor3, once the network is back) sends nothing and they stay queued.
package unnamed

import android.content.Context

object SyncScheduler {
    private val queue = mutableListOf<Pair<String, SyncItem>>()

    /** Nothing to set up: the queue lives in memory. */
    fun init(context: Context) = Unit

    @Synchronized
    fun enqueue(name: String, item: SyncItem) {
        queue.add(name to item)
    }

    fun scheduleRetry() = Unit
}
