package unnamed

/** The keys of a request's tab settings ([AdRequest.bindTab]). */
object Limits {
    /** The request params that hold a network's app id (the same key as [unnamed.Labels.Keys.appIdKey]) and token (Kwai). */
    const val appIdKey = unnamed.Labels.Keys.appIdKey
    const val tokenKey = "token"

    object Labels {
        const val extraTextKey = "extra_text"
        const val delayMsKey = "delay_ms"
    }

    /** The keys of a device report (DeviceReport) and the stats params it reads. */
    object Keys {
        const val deviceIdParam = "device_id"
        const val screenWidthParam = "screen_width"
        const val localeParam = "locale"
        const val countryParam = "country"
        const val platformValue = "android"
        const val sessionIdKey = "session_id"
        const val osVersionKey = "os_version"
        const val placementKey = "placement"
        const val adUnitIdKey = "ad_unit_id"
        const val deviceIdKey = "device_id"
        const val platformKey = "platform"
        const val screenWidthKey = "screen_width"
        const val sessionDurationKey = "session_duration"
        const val elapsedTimeKey = "elapsed_time"
        const val bundleIdKey = "bundle_id"
        const val localeKey = "locale"
        const val countryKey = "country"
        const val connectionTypeKey = "connection_type"
        const val userAgentKey = "user_agent"
        const val appVersionKey = "app_version"
        const val decodedValueKey = "decoded_value"
        const val advertisingIdKey = "advertising_id"
        const val installerPackageKey = "installer_package"
    }
}
