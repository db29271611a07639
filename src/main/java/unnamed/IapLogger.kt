package unnamed

import android.content.pm.PackageManager
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable as handleError
import com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing as isDisabled
import java.util.concurrent.atomic.AtomicBoolean

internal object IapLogger {
    private val iapLoggingEnabled = AtomicBoolean(false)

    /**
     * Call this method to enable the iap logging
     */
    @JvmStatic
    fun enableIapLogging() {
        // The flag must be set before runIapLogging, which returns early while it is false.
        if (isDisabled(IapLogger::class.java)) {
            return
        }
        try {
            iapLoggingEnabled.set(true)
            runIapLogging()
        } catch (throwable: Throwable) {
            // Failures go to handleError instead of reaching the caller.
            handleError(throwable, IapLogger::class.java)
        }
    }

    /**
     * Does nothing until logging is enabled. Then uses the billing library logger when the
     * billing client version is supported and the IapLoggingLib2 feature is on, otherwise
     * the fallback logger.
     */
    @JvmStatic
    private fun runIapLogging() {
        if (isDisabled(IapLogger::class.java)) {
            return
        }
        try {
            // Nothing is sent until enableIapLogging has set the flag.
            if (!iapLoggingEnabled.get()) {
                return
            }
            // Both the manifest version and the IapLoggingLib2 feature must hold. Otherwise only
            // the fallback logger runs.
            if (isBillingClientVersionSupported() &&
                FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)
            ) {
                InAppPurchaseAutoLogger.startIapLogging(FacebookSdk.getApplicationContext())
            } else { // direct fallback in iap logging
                InAppPurchaseActivityLifecycleTracker.startIapLogging()
            }
        } catch (throwable: Throwable) {
            handleError(throwable, IapLogger::class.java)
        }
    }

    /**
     * Checks whether the app manifest declares a billing client version of 2 or higher.
     */
    private fun isBillingClientVersionSupported(): Boolean {
        if (isDisabled(this)) {
            return false
        }
        try {
            val context = FacebookSdk.getApplicationContext()
            // metaData can be null when the app declares none. The resulting exception is caught
            // below and gives false.
            val appInfoBundle =
                context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA)
                    .metaData
            val versionName =
                appInfoBundle.getString("com.google.android.play.billingclient.version")
            if (versionName != null) {
                // Only the major part counts: "2.0.3" gives 2 and passes, "1.2" gives 1 and fails.
                // A non-numeric major throws and ends as false.
                return versionName.split(".", limit = 3).toTypedArray()[0].toInt() >= 2
            }
        } catch (ignore: Exception) {
            // no-op
        } catch (throwable: Throwable) {
            handleError(throwable, this)
        }
        // Also reached when the version meta-data is absent.
        return false
    }
}
