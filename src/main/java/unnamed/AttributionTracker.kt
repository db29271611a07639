/*
 * Runs attribution once, on its own background thread, with a sixty-second fallback, keeping
 * handler, preferences and strategy in shared singleton state. startServerAttr must run first
 * because it builds that state and arms the timeout. onAttributionDone then cancels the timeout
 * and saves the result. Both an organic result and an expired timeout lead to
 * strategy.startServerAttr.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.TimeUnit

object AttributionTracker {

    private var handler: Handler? = null
    private var serverThread: HandlerThread? = null
    private var prefs: SharedPreferences? = null
    private var strategy: AttributionStrategy? = null

    val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

    @JvmStatic
    fun getStrategy(): AttributionStrategy? = strategy

    fun onAttributionDone(attributionBuilder: AttributionBuilder) {
        val current = strategy
        // Before startServerAttr has run there is no strategy or handler, so the result is only
        // logged and dropped.
        if (current == null) {
            DebugLogger2.logError(
                "AttrSdk",
                "onAttributionDone error: mAttrStrategy is null"
            )
            return
        }
        // Cancelling the pending timeout stops timeoutRunnable from starting server attribution a
        // second time after a real result has arrived.
        handler?.removeCallbacks(timeoutRunnable)
        strategy!!.saveAttribution(
            attributionBuilder.source(),
            attributionBuilder.campaign(),
            attributionBuilder.adGroup(),
            attributionBuilder.creative()
        )
        if (strategy!!.isOrganic(attributionBuilder.source())) {
            DebugLogger2.logDebug(
                "AttrSdk",
                "onAttributionDone: Is Organic and start serverAttr"
            )
            strategy?.startServerAttr()
        }
    }

    fun startServerAttr(context: Context, listener: AttributionListener) {
        DebugLogger2.logDebug("AttrSdk", "startServerAttr")
        HandlerThread("ServerAttrThread").also {
            serverThread = it
        }.start()
        val looper = serverThread!!.getLooper()
        this.handler = Handler(looper)
        val sharedPrefs = context.getSharedPreferences(
            PackageKeyHasher.lookupHash("server_attr_filename"),
            0
        )
        prefs = sharedPrefs
        strategy = AttributionStrategy(sharedPrefs, handler!!, listener)
        val savedPrefs = prefs!!
        // A stored value of 0 or less means no install time yet, so only the first call writes the
        // current time.
        if ((PrefsUtils.get(savedPrefs, "installation_time_timemillis", 0L) as Number).toLong() <= 0L) {
            PrefsUtils.put(savedPrefs, "installation_time_timemillis", System.currentTimeMillis())
        }
        handler!!.postDelayed(timeoutRunnable, TIMEOUT_MILLIS)
    }

    private val timeoutRunnable = Runnable {
        DebugLogger2.logDebug("AttrSdk", "onAttribution ${TIMEOUT_MILLIS / 1000}s TimeOut")
        getStrategy()?.startServerAttr()
    }
}
