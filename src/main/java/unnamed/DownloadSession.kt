package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A network's load session: loads a request and tells its state listeners when the load is done.
 * No network loads an ad here, so each load ends with the networks' no-fill.
 */
class DownloadSession(private val slot: DownloadSlot) {
    private val listeners = CopyOnWriteArrayList<SessionStateListener>()
    private val ready = ConcurrentHashMap<String, Boolean>()

    fun addStateListener(listener: SessionStateListener) {
        listeners.addIfAbsent(listener)
    }

    fun start(task: AdRequest) {
        for (listener in listeners) {
            listener.onStateChanged(true, AdLoadError.ERROR_UNAVAILABLE)
        }
    }

    fun setReady(id: String, isReady: Boolean) {
        ready[id] = isReady
    }
}
