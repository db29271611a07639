/*
 * Wraps the Facebook SDK to report ad revenue as AdImpression app events. init must run first. It
 * validates the ids, configures the SDK only once, keeps the application context and creates the
 * event logger. reportAdRevenue refuses to send before init and recreates the logger if it is
 * missing. debugEnabled governs this class's own logs and is handed to the SDK only during init,
 * so setDebugEnabled must come before init for the SDK to see it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger

import java.util.concurrent.atomic.AtomicBoolean

object FacebookEvents {

    val instance: FacebookEvents get() = this

    private val TAG = "FacebookEvent"

    /**
     * init flips this flag with compareAndSet, so repeated or concurrent init calls configure the
     * SDK only once and later ones just log an error.
     */
    private val initialized = AtomicBoolean(false)

    private val debugEnabled = AtomicBoolean(false)

    private var appEventsLogger: AppEventsLogger? = null

    lateinit var appContext: Context

    private fun isNotInitialized(): Boolean {
        // Returns true when init has not run, and callers bail out on true. The error is logged
        // only while debug is on.
        if (!initialized.get()) {
            logError(TAG, "FacebookEvent not initialized")
            return true
        }
        return false
    }



    fun getSdkVersion(): String {
        return "1.3.0-beta_${FacebookSdk.getSdkVersion()}"
    }

    fun init(context: Context, applicationId: String, clientToken: String):FacebookEvents {
        // Blank ids throw before the flag is touched, so a failed call leaves init able to run
        // again.
        if (applicationId.isBlank() || clientToken.isBlank()) throw Exception("facebook applicationId and clientToken can't not empty")
        if (initialized.compareAndSet(false, true)) {
            appContext = context.applicationContext
            Log.d(TAG, "FacebookEvent sdk init: version:1.3.0-beta fb-sdk-version:${FacebookSdk.getSdkVersion()}")
            Log.d(TAG, "FacebookEvent sdk init: applicationId=$applicationId")
            FacebookSdk.setApplicationId(applicationId)
            FacebookSdk.setClientToken(clientToken)
            FacebookSdk.sdkInitialize(context)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_INFO)
            FacebookSdk.setIsDebugEnabled(debugEnabled.get())
            appEventsLogger = AppEventsLogger.newLogger(appContext)
        } else {
            Log.e(TAG, "Repeat initialization")
        }
        return this
    }

    private fun logDebug(TAG: String, message: String) {
        if (debugEnabled.get())
            Log.d(TAG, message)
    }

    fun logError(TAG: String, message: String) {
        if (debugEnabled.get())
            Log.e(TAG, message)
    }

    fun reportAdRevenue(adType: String, value: Double) {
        if (isNotInitialized())
            return
        // Relies on appContext, which init assigns right after flipping the flag.
        if (appEventsLogger == null) appEventsLogger = AppEventsLogger.newLogger(appContext)
        val adRevenueParams = Bundle().apply {
            putString("ad_type", adType)
            putString("fb_currency", "")
            // _valueToSum carries the revenue amount, and the same value is also passed as the
            // event's value to sum below.
            putDouble("_valueToSum", value)
        }

        logDebug(TAG, "FacebookEvent reportAdRevenueEvent: eventName=AdImpression params=$adRevenueParams")
        appEventsLogger?.logEvent("AdImpression", value, adRevenueParams)
    }

    fun setDebugEnabled(debug: Boolean):FacebookEvents {
        debugEnabled.set(debug)
        return this
    }
}
