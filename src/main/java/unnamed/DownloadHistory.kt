package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The last load result of each slot key: its network source and whether it loaded. */
object DownloadHistory {
    private val results = ConcurrentHashMap<String, Pair<String, Boolean>>()

    fun record(key: String, source: String, success: Boolean) {
        results[key] = source to success
    }
}
