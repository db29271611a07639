package unnamed

import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base of a slot's load scheduler: the slot's high-priority requests, the deferred ones that its
 * [DownloadPolicy] ([callback]) loads, and the count of loads still pending; done when none is left.
 */
open class JobScheduler2(private val dispatcher: Dispatcher) {
    var callback: DownloadPolicy? = null
    val pendingCount = AtomicInteger(0)
    val highPriorityQueue = LinkedList<AdRequest>()
    val deferredQueue = LinkedList<AdRequest>()

    val timeoutMillis: Long get() = TimeUnit.SECONDS.toMillis(getTimeoutSeconds())

    fun getKey(): String = dispatcher.key

    fun getTimeoutSeconds(): Long = callback?.timeoutSeconds ?: DEFAULT_TIMEOUT_SECONDS

    fun scheduleItem(policy: DownloadPolicy) {
        callback = policy
    }

    /** A request may be loaded when no valid ad of it is cached. */
    fun isValid(request: AdRequest): Boolean = !EntryCache.isValid(request)

    open fun cancelJob(key: String, force: Boolean) {
        AppLogger.instance.debug(label(), key)
    }

    open fun onStart(config: AdRequestConfig, tabInfo: TabInfo) {
        tryComplete()
    }

    open fun loadResults(finished: Boolean, config: AdRequestConfig, tabInfo: TabInfo) {
        AppLogger.instance.debug(label(), getKey() + " " + finished)
    }

    /** Completes once no load is pending and the policy (if any) is done. */
    fun tryComplete() {
        if (pendingCount.get() <= 0 && callback?.isFinished != false) {
            complete()
        }
    }

    fun complete() {
        AppLogger.instance.debug(label(), getKey())
        callback?.release()
        callback = null
    }

    companion object {
        private const val DEFAULT_TIMEOUT_SECONDS = 10L

        fun label(): String = JobScheduler2::class.java.simpleName
    }
}
