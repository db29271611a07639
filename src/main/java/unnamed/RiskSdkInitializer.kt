/*
 * Wraps a risk-control SDK as a BaseService. initRisk builds a RiskConfig from the app's JSON
 * config, a persistent device id and a product id, then starts the SDK and attaches track and risk
 * listeners. When the service is disabled, initRisk only logs an error, and getSdkVersion returns
 * identifier() instead of the SDK version.
 */
package unnamed

import android.content.Context
import com.risk.ctrl.api.RiskConfig
import com.risk.ctrl.api.RiskSdk
import com.risk.ctrl.api.listener.RiskTrackListener

class RiskSdkInitializer : BaseService() {

    @JvmField
    val riskHostKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        // Marks the SDK as loaded only when its class can be resolved
        try {
            // Referencing the object forces its class to load. If that throws, the Throwable is
            // swallowed and setSdkLoaded(true) is skipped.
            RiskSdk
            setSdkLoaded(true)
        } catch (e: Throwable) {
        }
    }

    class TrackingListener : RiskTrackListener

    fun getSdkVersion(): String {
        if (isDisabled()) {
            return identifier()
        }
        return RiskSdk.getVersionName()
    }

    fun initRisk(context: Context) {
        if (isDisabled()) {
            AppLogger.instance.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            return
        }
        try {
            AppLogger.instance.debug(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getSdkVersion(),
            )
            // This event is posted before RiskSdk.init runs.
            EventBus.instance.post(RiskInitEvent())
            RiskSdk.init(
                context,
                RiskConfig.Builder()
                    .isLog(AppLogger.instance.isEnabled())
                    .setRiskHost(JsonResourceLoader.loadConfig(context)?.optString(riskHostKey).orEmpty())
                    .setUUID(DeviceIdProvider2.getPersistentId(context))
                    .setProductId(JsonResourceLoader.getPrimaryInt(context))
                    .build(),
            )
            RiskSdk.addTrackListener(TrackingListener())
            RiskSdk.addRiskListener(RiskEventListener())
        } catch (e: Exception) {
            // Exceptions from init or listener registration are logged here and do not reach the
            // caller.
            AppLogger.instance.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e),
            )
        }
    }
}
