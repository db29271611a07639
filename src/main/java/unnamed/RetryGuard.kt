package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The retry state of the SDK's remote-config fetch: how many fetches failed in a row, when each key
 * was last fetched, the endpoint stored in [prefs] and the retry run after a failure.
 */
class RetryGuard(private val context: Context, private val prefs: SharedPreferences) {
    var attemptCount = 0
        private set
    private var lastFailure = 0L
    private var retry: (() -> Unit)? = null
    private val fetched = HashMap<String, Long>()

    /** The endpoint of the fetch and its host part, as the SDK stored them; and this run's session id. */
    val baseKey: String get() = prefs.getString(BASE_KEY, "") ?: ""
    val sessionId: String = UUID.randomUUID().toString()

    fun prefixKey(): String = prefs.getString(PREFIX_KEY, "") ?: ""

    fun getAttempts(): Int = attemptCount

    fun setCallback(callback: () -> Unit) {
        retry = callback
    }

    fun onFailure(error: Exception) {
        lastFailure = System.currentTimeMillis()
        if (attemptCount < MAX_ATTEMPTS) {
            retry?.let { MainThreadExecutor.mainHandler.postDelayed({ it() }, RETRY_DELAY_MS * (attemptCount + 1)) }
        }
    }

    fun incrementCounter() {
        attemptCount++
    }

    fun resetCounter() {
        attemptCount = 0
    }

    fun clearState() {
        lastFailure = 0L
        retry = null
    }

    /** Marks [key] as fetched now. */
    fun blockKey(key: String) {
        fetched[key] = System.currentTimeMillis()
    }

    /** Whether the config of [request] is due to be fetched again (not fetched within the refresh interval). */
    fun isRecentlyRecorded(request: AdRequestConfig): Boolean {
        val last = fetched[request.key] ?: return true
        return System.currentTimeMillis() - last > REFRESH_INTERVAL_MS
    }

    /** Blocked after [MAX_ATTEMPTS] failures in a row, until the cool-down since the last one has passed. */
    fun checkAvailability(): Availability {
        val blocked = attemptCount >= MAX_ATTEMPTS && System.currentTimeMillis() - lastFailure < COOL_DOWN_MS
        return Availability(blocked, if (blocked) AdLoadError.ERROR_RATE_LIMITED.message else "")
    }

    /** Whether this fetch is a retry of a failed one. */
    fun canRetry(context: Context): Boolean = attemptCount > 0

    class Availability(val isBlocked: Boolean, val message: String)

    private companion object {
        const val PREFIX_KEY = "config_endpoint"
        const val BASE_KEY = "config_host"
        const val MAX_ATTEMPTS = 3
        const val RETRY_DELAY_MS = 30_000L
        const val COOL_DOWN_MS = 10 * 60_000L
        const val REFRESH_INTERVAL_MS = 60 * 60_000L
    }
}
