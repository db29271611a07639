/*
 * Reads an app token and a fallback value from a JSON config, starts the Adjust SDK on the main
 * thread, and turns the attribution the SDK reports into a DeviceRecord passed to updateConsent.
 * initialize must run first: it fills fallback and posts startSdk, or logs an error and returns
 * without starting the SDK if no token is found. startSdk keeps sdkVersion and adid from
 * asynchronous SDK callbacks. When hasConsent() is false, it also requests attribution, which
 * flows through handleAttribution and sendAttribution into buildEvent. createSource depends on the
 * fallback read during initialize.
 */
package unnamed

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import org.json.JSONObject

class AdjustTracker : AbstractConsentManager() {
    /**
     * Computed on first access by resolveName and then cached by lazy.
     */
    override val name: String by lazy { resolveName() }

    /**
     * Set by the getAdid callback in startSdk; handleAttribution reads it to skip a second lookup,
     * and it stays null until that callback runs.
     */
    var adid: String? = null
    var sdkVersion: String? = ""
    /**
     * Filled in initialize; sources created before then resolve the placeholder to an empty
     * string.
     */
    var fallback: String? = ""

    override fun createSource(value: String): DataSource {
        return AdjustEventTracker(resolveFallback(value))
    }

    override fun initialize(context: Context) {
        // Stays empty unless the config holds the module object with a token, and an empty token
        // causes the early return below.
        var appToken = ""

        val config = JsonResourceLoader.loadConfig(context)
        config?.let {
            // optJSONObject yields null when the entry is missing or not an object, which leaves
            // appToken empty.
            val modules = it.optJSONObject(EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()))
            if (modules != null) {
                appToken = modules.optString(ConfigKeys.instance.appTokenKey())
                // optString returns an empty string for an absent key, so fallback becomes ""
                // rather than null in that case.
                fallback = modules.optString(ConfigKeys.instance.fallbackKey())
            }
        }

        if (appToken.isEmpty()) {
            AppLogger.instance.error(
                EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()),
                EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        // The SDK starts later on the main thread, so initialize returns before Adjust is running.
        MainThreadUtils.post {
            startSdkDeferred(context, appToken)
        }
    }

    fun startSdkDeferred(context: Context, appToken: String) {
        startSdk(context, appToken)
    }

    fun startSdk(context: Context, appToken: String) {
        // The third AdjustConfig argument is the environment, chosen by whether logcat logging is
        // enabled.
        val config = AdjustConfig(
            context,
            appToken,
            if (AppLogger.instance.isLogcatEnabled()) EncodedStrings.decode(byteArrayOf(), byteArrayOf()) else EncodedStrings.decode(byteArrayOf(), byteArrayOf())
        )

        // Verbose SDK logs appear only with logcat logging on; otherwise SDK output is suppressed.
        config.setLogLevel(if (AppLogger.instance.isLogcatEnabled()) LogLevel.VERBOSE else LogLevel.SUPPRESS)
        config.enableSendingInBackground()
        config.enableCostDataInAttribution()
        config.setUrlStrategy(
            listOf(
                EncodedStrings.decode(byteArrayOf(), byteArrayOf()),
                EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())
            ),
            true,
            false
        )

        Adjust.initSdk(config)
        // onResume is called right after initSdk, so the session is treated as started without
        // waiting for an activity callback.
        Adjust.onResume()

        // Runs asynchronously; the log line includes the version, the token and the current
        // consent value.
        Adjust.getSdkVersion { sdkVersion ->
            this.sdkVersion = sdkVersion
            AppLogger.instance.info(
                EncodedStrings.decode(byteArrayOf(), byteArrayOf()),
                EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + sdkVersion +
                    EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + appToken +
                    EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + getConsent()
            )
        }

        if (!hasConsent()) {
            // The adid and attribution requests are independent; if attribution arrives before
            // adid is stored, handleAttribution fetches the adid itself.
            Adjust.getAdid { adid ->
                AppLogger.instance.debug(
                    EncodedStrings.decode(byteArrayOf(), byteArrayOf()),
                    EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + adid
                )
                this.adid = adid
            }

            Adjust.getAttribution { attribution ->
                handleAttribution(attribution)
            }
        }
    }

    fun handleAttribution(attribution: AdjustAttribution?) {
        // A local copy means the check and the send use the same value even if a callback rewrites
        // the field in between.
        var capturedAdid = adid
        if (capturedAdid == null || capturedAdid.isEmpty()) {
            // An empty adid counts as missing, so "" triggers a fresh lookup; whatever the SDK
            // returns, including null, is passed on.
            Adjust.getAdid { adid ->
                handleAdidAttribution(attribution, adid)
            }
        } else {
            sendAttribution(attribution, capturedAdid)
        }
    }

    fun handleAdidAttribution(attribution: AdjustAttribution?, adid: String?) {
        sendAttribution(attribution, adid)
    }

    fun sendAttribution(attribution: AdjustAttribution?, adid: String?) {
        AppLogger.instance.debug(
            EncodedStrings.decode(byteArrayOf(), byteArrayOf()),
            EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + attribution +
                EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + adid
        )
        updateConsent(buildEvent(attribution, adid))
    }

    /**
     * Each missing attribution field becomes "", and only network goes through normalizeNetwork;
     * with a null attribution every field but adid is "".
     */
    fun buildEvent(attribution: AdjustAttribution?, adid: String?): DeviceRecord {
        val deviceRecord = DeviceRecord(
            normalizeNetwork(attribution?.network ?: ""),
            attribution?.campaign ?: "",
            adid ?: "",
            attribution?.adgroup ?: "",
            attribution?.creative ?: "",
            attribution?.clickLabel ?: ""
        )

        // For a null attribution, the nullable toString gives the text "null", while
        // attributionToJson returns "".
        deviceRecord.instance = attribution.toString()
        deviceRecord.type = attributionToJson(attribution)

        AppLogger.instance.info(
            EncodedStrings.decode(byteArrayOf(), byteArrayOf()),
            EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()) + deviceRecord.summary
        )

        return deviceRecord
    }

    fun attributionToJson(attribution: AdjustAttribution?): String {
        if (attribution == null) return ""

        val json = JSONObject()
        json.put(AttributionKeys.trackerTokenKey, attribution.trackerToken ?: "")
        json.put(AttributionKeys.trackerNameKey, attribution.trackerName ?: "")
        json.put(AttributionKeys.networkKey, attribution.network ?: "")
        json.put(AttributionKeys.campaignKey, attribution.campaign ?: "")
        json.put(AttributionKeys.adgroupKey, attribution.adgroup ?: "")
        json.put(AttributionKeys.creativeKey, attribution.creative ?: "")
        json.put(AttributionKeys.clickLabelKey, attribution.clickLabel ?: "")
        json.put(AttributionKeys.costTypeKey, attribution.costType ?: "")
        // costAmount is stored as its string form, and "" when it is null.
        json.put(AttributionKeys.costAmountKey, attribution.costAmount?.toString() ?: "")
        json.put(AttributionKeys.costCurrencyKey, attribution.costCurrency ?: "")
        json.put(AttributionKeys.fbInstallReferrerKey, attribution.fbInstallReferrer ?: "")
        json.put(AttributionKeys.jsonResponseKey, attribution.jsonResponse ?: "")

        return json.toString()
    }

    fun resolveName(): String =
        CachedStringDecoder.instance.decode(
            EncodedStrings.decode(byteArrayOf(), byteArrayOf()))

    // The placeholder value is replaced by the configured fallback.
    fun resolveFallback(value: String): String {
        // Only an exact match with the placeholder is replaced, and a null fallback becomes "".
        return if (value == AppConfig.instance.fallbackPlaceholder) fallback ?: "" else value
    }

    // When logging is enabled, a locally stored value may override the network.
    fun normalizeNetwork(value: String): String {
        return try {
            // With logcat logging off, the network value is returned unchanged and the prefs are
            // never read.
            if (!AppLogger.instance.isLogcatEnabled()) return value

            val prefs = SearchProviderPrefs(AppContextHolder2.instance.getContext())
            val recorded = prefs[EncodedStrings.decode(byteArrayOf(), byteArrayOf())]
            if (recorded.isNotEmpty()) {
                // When the first key holds a non-empty value, the result is read with a separate
                // lookup instead of the attribution network.
                prefs[EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf())]
            } else {
                value
            }
        } catch (e: Exception) {
            // Any failure while reading prefs is logged, and the original network value is
            // returned.
            AppLogger.instance.errorWithThrowable(
                EncodedStrings.decode(byteArrayOf(), byteArrayOf()),
                EncodedStrings.decoder.decode(byteArrayOf(), byteArrayOf()),
                e
            )
            value
        }
    }
}
