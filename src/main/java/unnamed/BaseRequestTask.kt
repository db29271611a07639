/*
 * Base class for the lifecycle of a single ad request. It turns load callbacks into calls on the
 * owning BaseListener, and keeps each one-shot notification behind an atomic flag or boolean so
 * that it fires at most once. A success marks the result fresh and records its time in tracker,
 * which isCacheValid checks against a five-minute limit. It then may log a revenue event through
 * sendRequest and updates AdStatsManager. Failures go either to onLoadFailed once or to onFailed
 * on every call, and retries are posted on a main-thread Handler with doubling delays, keeping
 * only one pending retry in pendingTimeout.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.pow

abstract class BaseRequestTask(
    val owner: BaseListener,
    val request: AdRequest
) : AdLoadStrategy {
    /**
     * Set by markContentReady and read by finishSilently to decide whether a default-format
     * request still owes an onIdle call.
     */
    val status = AtomicBoolean(false)
    /**
     * One-shot guard for owner.onIdle, shared by markReady, markContentReady and finishSilently;
     * whichever caller wins compareAndSet first sends it, and later callers do nothing.
     */
    val pending = AtomicBoolean(false)
    /**
     * Guards owner.onFinished so that repeated finishSilently calls report it only once.
     */
    val consumed = AtomicBoolean(false)
    /**
     * Bound to the main looper, so retry actions posted by scheduleRetry run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingTimeout: Runnable? = null
    /**
     * Never reset in this class, so onLoadFailed reaches the owner at most once per task.
     */
    var failureReported = false
    /**
     * Never reset here, so the retry limit applies across the task's whole life, not per failure.
     */
    var retryCount = 0
    val maxRetries = 3
    var fresh = false
    val maxAgeMillis = TimeUnit.MINUTES.toMillis(5)
    /**
     * Keyed by placement id; holds the load time written by markSucceeded.
     */
    val tracker = HashMap<String, Long>()

    val type: String = request.config.format.value
    val name: String = request.config.key
    val id: String = request.placementId()

    /**
     * Subclasses can return false to keep markSucceeded from logging the revenue event.
     */
    open fun shouldLoad(): Boolean = true

    fun markReady() {
        if (pending.compareAndSet(false, true)) {
            owner.onIdle(request)
        }
    }

    fun markContentReady() {
        status.set(true)
        if (pending.compareAndSet(false, true)) {
            owner.onIdle(request)
        }
    }

    /**
     * Order matters: fresh and the timestamp are set before the owner is told, so isCacheValid
     * already returns true inside onResumed.
     */
    fun markSucceeded() {
        fresh = true
        tracker[id] = System.currentTimeMillis()
        owner.onResumed(request)
        if (shouldLoad()) sendRequest()
        notifyDataChanged()
        EventReporter.reportClick(request)
    }

    open fun onResponse(className: String, methodName: String) {
        AppLogger.instance.debug(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), className + " " + methodName + " " + type + StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        markSucceeded()
    }

    fun onFailure(
        className: String,
        methodName: String,
        error: MediationError
    ) {
        AppLogger.instance.debug(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), className + " " + methodName + " " + type + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
        )
        if (!failureReported) {
            failureReported = true
            owner.onLoadFailed(request, error)
        }
    }

    open fun onCancelled(className: String, methodName: String) {
        AppLogger.instance.debug(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), className + " " + methodName + " " + type + StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + hashCode()
        )
        // A cancel is treated as a quiet finish, not as a failure.
        finishSilently()
    }

    fun failWithLog(
        className: String,
        methodName: String,
        error: MediationError
    ) {
        AppLogger.instance.debug(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), className + " " + methodName + " " + type + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + error
        )
        failWith(error)
    }

    override fun isCacheValid(): Boolean {
        // Example: loaded at t=0, a check at 4 minutes gives 240000 < 300000 and returns true,
        // while a check at 5 minutes returns false. With no tracker entry, loadTime falls back to
        // now, so the age is about zero and the cache counts as valid for as long as fresh holds.
        if (!fresh) return false
        val loadTime = tracker[id] ?: System.currentTimeMillis()
        return System.currentTimeMillis() - loadTime < maxAgeMillis
    }

    fun finishSilently() {
        fresh = false
        // onIdle is sent here only for the default format, only after content was marked ready,
        // and only if no earlier call already sent it.
        if (type == AdFormat.Companion.default().value && status.get()
            && pending.compareAndSet(false, true)
        ) {
            owner.onIdle(request)
        }
        if (consumed.compareAndSet(false, true)) {
            owner.onFinished(request)
        }
    }

    fun cancelTimeout() {
        AppLogger.instance.debug(
            StringDecoder2.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + id + ' ' + type +
                    StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Removes only the last runnable stored by scheduleRetry; pendingTimeout keeps its
        // reference, so calling this again is harmless.
        pendingTimeout?.let { handler.removeCallbacks(it) }
    }

    fun scheduleRetry(action: () -> Unit) {
        if (request.config.enabled) {
            AppLogger.instance.debug(
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + id + ' ' + type +
                        StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // The counter rises before the check, so calls one to three schedule a retry and the
        // fourth and later calls return without one.
        retryCount++
        if (retryCount > maxRetries) {
            AppLogger.instance.debug(
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + id + ' ' + type + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + retryCount +
                        StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        // Exponential backoff: 2^retryCount seconds
        val retryDelay = 2.0.pow(retryCount.toDouble()).toLong()
        AppLogger.instance.debug(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + id + ' ' + type + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + retryCount + StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + retryDelay + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())
        )
        val delay = TimeUnit.SECONDS.toMillis(retryDelay)
        // Any earlier pending retry is dropped, so at most one action waits on the handler.
        pendingTimeout?.let { handler.removeCallbacks(it) }
        val runnable = Runnable { action() }
        pendingTimeout = runnable
        handler.postDelayed(runnable, delay)
    }

    fun failWith(error: MediationError) {
        // Unlike onFailure, this reaches owner.onFailed on every call.
        fresh = false
        owner.onFailed(request, error)
        notifyDataChanged()
    }

    /**
     * By default the record uses the placement id and request.source; alternate requests take
     * source from request.source and take line and segment from request parameters.
     */
    fun sendRequest() {
        var source = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        var line = id
        var segment = request.source
        val label = request.getParam(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        if (request.isAlternate()) {
            source = request.source
            line = request.getParam(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
            segment = request.getParam(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // When EventTracker2.shouldReport returns true, the method returns without logging the
        // event.
        if (EventTracker2.shouldReport(request)) {
            AppLogger.instance.debug(
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            return
        }
        val record = ItemRecord(
            source,
            line,
            segment,
            request.config.format,
            request.revenueValue,
            request.ecpmValue,
            label
        )
        AppLogger.instance.debug(
            StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + record
        )
        EventTracker2.logEvent(
            request.eventName,
            record
        )
    }

    fun notifyDataChanged() {
        val stats = AdStatsManager.instance
        // The ecpm value is recorded under the config key before that key is cleared.
        stats.recordRevenue(name, request.ecpmValue)
        stats.clearKey(name)
    }
}
