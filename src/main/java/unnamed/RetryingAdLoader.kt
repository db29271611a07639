/*
 * Loads ads through AdLoadTask, with a per-window request cap and handling for failures. The
 * endpoint, the window start and the request count are kept in SharedPreferences under hashed
 * keys, so they last across restarts. Callers check isLimitReached before a load and call
 * trackEvent afterwards, which raises the count. enforceWindow resets the count once the stored
 * window start no longer matches the current time. On a failure, onFailure either switches the
 * endpoint mode and calls back at once, or calls back after a delay that grows with the attempt
 * count.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.net.UnknownHostException
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetryingAdLoader(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val callback: (Context) -> Unit
) : AdLoadTask(context) {

    /**
     * Cap on counted requests per window. isLimitReached returns true once requestCount reaches
     * it.
     */
    private val maxRequests = 300
    /**
     * Seconds per attempt in the linear retry delay used by onFailure.
     */
    private val retryBaseDelay = 30L
    val cacheDuration = TimeUnit.HOURS.toMillis(2L)

    /**
     * Only read in onFailure. While it is true, failures are logged and no retry is made.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Restored from preferences at construction, and 0 when nothing is stored yet.
     */
    private var windowStart: Long =
        getPreference(prefs, PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())), 0L) as Long
    private var requestCount =
        getPreference(prefs, PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())), 0) as Int

    private var endpoint: String =
        getPreference(prefs, PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())), "") as String

    /**
     * An empty stored endpoint means none was chosen yet. One is picked at random from the
     * registry list and saved, so later instances reuse it.
     */
    init {
        if (endpoint.isEmpty()) {
            val index = Random().nextInt(AdNetworkRegistry.getKeyList().size)
            endpoint = AdNetworkRegistry.getKeyList()[index]
            logger.debug(
                encrypt(byteArrayOf(), byteArrayOf()),
                encrypt(byteArrayOf(), byteArrayOf()) + index + encrypt(
                    byteArrayOf(), byteArrayOf()
                ) + endpoint
            )
            putPreference(
                prefs,
                PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())),
                endpoint
            )
        } else {
            logger.debug(
                encrypt(byteArrayOf(), byteArrayOf()),
                encrypt(byteArrayOf(), byteArrayOf()) + endpoint
            )
        }

        // Runs last, so a restored count from a past window is reset before first use.
        enforceWindow()
    }

    override fun getTitle(): String = encrypt(byteArrayOf(), byteArrayOf())

    /**
     * onFailure sets useDefaultEndpoint: true after an unknown host, false after an SSL error.
     */
    override fun getEndpoint(): String =
        if (useDefaultEndpoint) encrypt(byteArrayOf(), byteArrayOf()) else endpoint

    override fun onFailure(error: Exception) {
        // Every failure counts, including ones ignored below. Reaching maxAttempts cancels the
        // task and ends the retries.
        attempts++
        if (attempts >= maxAttempts) {
            logger.debug(
                encrypt(byteArrayOf(), byteArrayOf()),
                encrypt(byteArrayOf(), byteArrayOf()) + attempts + ">" + maxAttempts + encrypt(
                    byteArrayOf(), byteArrayOf()
                )
            )
            cancel()
            return
        }
        if (loading.get()) {
            logger.debug(
                encrypt(byteArrayOf(), byteArrayOf()),
                encrypt(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // A DNS failure switches to the default endpoint and calls back at once. An SSL failure
        // goes back to the stored endpoint and marks the task permanently failed. Any other error
        // cancels the task and calls back after a delay.
        when (error) {
            is UnknownHostException -> {
                logger.debug(
                    encrypt(byteArrayOf(), byteArrayOf()),
                    encrypt(byteArrayOf(), byteArrayOf())
                )
                useDefaultEndpoint = true
                callback(context)
            }
            is SSLException -> {
                logger.debug(
                    encrypt(byteArrayOf(), byteArrayOf()),
                    encrypt(byteArrayOf(), byteArrayOf())
                )
                useDefaultEndpoint = false
                permanentlyFailed = true
                callback(context)
            }
            else -> {
                // Linear backoff: with attempts = 3 the delay is 30 * 3 = 90 seconds, which
                // becomes 90000 ms below.
                val retryDelay = retryBaseDelay * attempts
                logger.debug(
                    encrypt(byteArrayOf(), byteArrayOf()),
                    encrypt(byteArrayOf(), byteArrayOf()) + retryDelay + encrypt(
                        byteArrayOf(), byteArrayOf()
                    )
                )
                cancel()
                try {
                    // A new scope on the app dispatcher. The launched job is not stored, so
                    // nothing here can cancel it.
                    CoroutineScope(AppDispatchers.dispatcher()).launch {
                        delay(TimeUnit.SECONDS.toMillis(retryDelay))
                        callback(context)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Zeroes attempts, so the next plain failure waits 30 seconds again.
     */
    fun resetRetries() {
        cancel()
        attempts = 0
    }

    /**
     * Reports the event with the current attempt count, then raises and saves requestCount, which
     * isLimitReached compares against maxRequests.
     */
    fun trackEvent(eventType: String, placement: String, description: String) {
        AnalyticsReporter.sendSimpleEvent(eventType, placement, attempts, description)
        requestCount++
        putPreference(
            prefs,
            PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())),
            requestCount
        )
    }

    /**
     * Returns true when there is no network, or when 300 requests have been counted in the current
     * window. The window is checked first, so a stale count is reset before the comparison.
     */
    fun isLimitReached(context: Context): Boolean {
        if (!NetworkMonitor.isNetworkAvailable(context)) {
            logger.error(
                encrypt(byteArrayOf(), byteArrayOf()),
                encrypt(byteArrayOf(), byteArrayOf())
            )
            return true
        }
        enforceWindow()
        logger.debug(
            encrypt(byteArrayOf(), byteArrayOf()),
            encrypt(byteArrayOf(), byteArrayOf()) + requestCount
        )
        if (requestCount >= maxRequests) {
            logger.error(
                encrypt(byteArrayOf(), byteArrayOf()),
                encrypt(byteArrayOf(), byteArrayOf()) + maxRequests + encrypt(
                    byteArrayOf(), byteArrayOf()
                )
            )
            return true
        }
        return false
    }

    /**
     * When windowStart no longer formats the same as now, zeroes and saves the count, then starts
     * the new window at the current time and saves that too.
     */
    fun enforceWindow() {
        if (!PausableTimer.formatsSameAsNow(windowStart)) {
            logger.debug(encrypt(byteArrayOf(), byteArrayOf()), encrypt(byteArrayOf(), byteArrayOf()))
            requestCount = 0
            putPreference(
                prefs,
                PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())),
                requestCount
            )
            windowStart = System.currentTimeMillis()
            putPreference(
                prefs,
                PackageHasher.hashForApp(encrypt(byteArrayOf(), byteArrayOf())),
                windowStart
            )
        }
    }
}
