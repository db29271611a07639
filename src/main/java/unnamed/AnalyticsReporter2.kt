/*
 * Forwards initialization and ad-revenue metrics to the FacebookEvents wrapper, gated by the
 * inherited isDisabled flag. The init block marks the SDK loaded only if touching the wrapper's
 * instance does not throw.
 */
package unnamed

import android.content.Context

class AnalyticsReporter2 : BaseService() {

    init {
        // Accessing the SDK wrapper fails here when the SDK is not available
        runCatching {
            FacebookEvents.instance
            setSdkLoaded(true)
        }
    }

    fun initialize(context: Context) {
        // checkAndDisable logs an error and returns true when disabled, which turns this call into
        // a no-op.
        if (checkAndDisable()) return
        // Stops silently if no config could be loaded.
        val config = JsonResourceLoader.loadConfig(context) ?: return
        FacebookEvents.instance.setDebugEnabled(AppLogger.instance.isEnabled())
            .init(
                context,
                config.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf())),
                config.optString(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            )
    }

    fun logMetric(name: String, value: Double) {
        if (checkAndDisable()) return
        FacebookEvents.instance.reportAdRevenue(name, value)
    }

    fun checkAndDisable(): Boolean {
        return if (isDisabled) {
            AppLogger.instance.error(StringDecoder3.decode(byteArrayOf(), byteArrayOf()), StringDecoder3.decode(byteArrayOf(), byteArrayOf()))
            true
        } else {
            false
        }
    }
    fun getIdentifier(): String {
        // When disabled, this falls back to the inherited identifier() instead of querying the SDK
        // version.
        return if (isDisabled) {
            identifier()
        } else {
            FacebookEvents.instance.getSdkVersion()
        }
    }
}
