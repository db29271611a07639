package unnamed

import java.util.LinkedList

/** How a slot's deferred requests are loaded once its scheduler ([JobScheduler2]) starts them. */
interface DownloadPolicy {
    val isSupported: Boolean get() = false
    val isFinished: Boolean get() = false

    /** How long one request may load before the next one is tried. */
    val timeoutSeconds: Long get() = TIMEOUT_SECONDS

    fun start(id: Int, options: DownloadRequest, requests: LinkedList<AdRequest>, scheduler: JobScheduler2)

    fun cancelKey(key: String, pause: Boolean)

    fun release()

    companion object {
        private const val TIMEOUT_SECONDS = 10L

        fun timeoutSeconds(policy: DownloadPolicy): Long = policy.timeoutSeconds
    }
}
