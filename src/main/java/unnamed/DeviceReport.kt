/*
 * Builds an advertising device report as a JSON string. Every field is read once, when the object
 * is constructed, from app-wide providers: AppStats parameters, TimeWindow day counts and
 * context-based lookups. The object therefore reflects that moment, not later changes. toString
 * then serializes the stored values under the keys defined in Limits.Keys.
 */
package unnamed

import org.json.JSONObject

class DeviceReport(
    val sessionId: String,
    val placement: String,
    val adUnitId: String,
) {
    val timer: TimeWindow = TimeWindow.getInstance()
    /**
     * Both day counts below are computed from this single timestamp, so they describe the same
     * instant even though they are two separate calls.
     */
    val startTimeMillis = System.currentTimeMillis()
    val deviceId: String = AppStats.getStringParam(Limits.Keys.deviceIdParam)
    val platform: String = Limits.Keys.platformValue
    val screenWidth: Int = AppStats.getIntParam(Limits.Keys.screenWidthParam)
    val sessionDuration: Int = timer.getInstallDays(startTimeMillis)
    val elapsedTime: Int = timer.remainingDays(startTimeMillis)
    val locale: String = AppStats.getStringParam(Limits.Keys.localeParam)
    val country: String = AppStats.getStringParam(Limits.Keys.countryParam)
    val appVersion: String
    val osVersion: String
    val advertisingId: String
    val installerPackage: String
    val bundleId: String
    val connectionType: String
    val userAgent: String

    /**
     * Values that need an Android context take it from AppContextHolder, and only at construction.
     * Note that appVersion holds the persistent id from DeviceIdProvider2, and osVersion holds the
     * int from JsonResourceLoader as text.
     */
    init {
        val context = AppContextHolder.instance.context
        appVersion = DeviceIdProvider2.getPersistentId(context)
        osVersion = JsonResourceLoader.getPrimaryInt(context).toString()
        advertisingId = AppLauncherManager.instance.accountId
        installerPackage = AppLauncherManager.instance.accountToken
        bundleId = DeviceInfo.instance.getInstallerPackageName2(context)

        connectionType = WeatherManager.displayName
        userAgent = WeatherManager.condition
    }

    /**
     * Builds a fresh JSONObject on each call, so repeated calls re-serialize the same stored
     * snapshot. JSONObject does not guarantee the key order in the output.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put(Limits.Keys.sessionIdKey, sessionId)
        json.put(Limits.Keys.osVersionKey, osVersion)
        json.put(Limits.Keys.placementKey, placement)
        json.put(Limits.Keys.adUnitIdKey, adUnitId)
        json.put(Limits.Keys.deviceIdKey, deviceId)
        json.put(Limits.Keys.platformKey, platform)
        json.put(Limits.Keys.screenWidthKey, screenWidth)
        json.put(Limits.Keys.sessionDurationKey, sessionDuration)
        json.put(Limits.Keys.elapsedTimeKey, elapsedTime)
        json.put(Limits.Keys.bundleIdKey, bundleId)
        json.put(Limits.Keys.localeKey, locale)
        json.put(Limits.Keys.countryKey, country)
        json.put(Limits.Keys.connectionTypeKey, connectionType)
        json.put(Limits.Keys.userAgentKey, userAgent)
        json.put(Limits.Keys.appVersionKey, appVersion)
        json.put(Limits.Keys.decodedValueKey, StringDecoder3.decode(ByteArray(0), ByteArray(0)))
        // These two keys are left out entirely when their value is empty or whitespace only, so
        // readers of the report must treat them as optional. Every key above is always written.
        if (advertisingId.isNotBlank()) {
            json.put(Limits.Keys.advertisingIdKey, advertisingId)
        }
        if (installerPackage.isNotBlank()) {
            json.put(Limits.Keys.installerPackageKey, installerPackage)
        }
        return json.toString()
    }
}
