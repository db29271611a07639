package unnamed

/**
 * An ad format of the mediation SDK: banner, interstitial, rewarded, native, app open and splash.
 * [name] is its name in requests and logs; [key] names it in the settings' keyword categories
 * and [value] in the request tasks. The five ordinal accessors are the formats in the SDK's order.
 */
class AdFormat private constructor(val id: Int, val name: String) {
    val key: String get() = name
    val value: String get() = name
    val formatName: String get() = name
    val label: String get() = name

    override fun toString(): String = name

    companion object {
        private val BANNER = AdFormat(0, "banner")
        private val INTERSTITIAL = AdFormat(1, "interstitial")
        private val NATIVE = AdFormat(2, "native")
        private val APP_OPEN = AdFormat(3, "app_open")
        private val REWARDED = AdFormat(4, "rewarded")
        private val SPLASH = AdFormat(5, "splash")

        @JvmStatic fun banner(): AdFormat = BANNER
        @JvmStatic fun interstitial(): AdFormat = INTERSTITIAL
        @JvmStatic fun nativeAd(): AdFormat = NATIVE
        @JvmStatic fun appOpen(): AdFormat = APP_OPEN
        @JvmStatic fun rewarded(): AdFormat = REWARDED
        @JvmStatic fun splash(): AdFormat = SPLASH

        @JvmStatic fun primary(): AdFormat = BANNER
        @JvmStatic fun secondary(): AdFormat = INTERSTITIAL
        @JvmStatic fun tertiary(): AdFormat = NATIVE
        @JvmStatic fun quaternary(): AdFormat = APP_OPEN
        @JvmStatic fun quinary(): AdFormat = REWARDED

        /** The format a request has when none is set. */
        @JvmStatic fun default(): AdFormat = INTERSTITIAL
        @JvmStatic fun defaultFormat(): AdFormat = default()
        /** The request config of a unit that nothing has configured yet. */
        @JvmStatic fun defaultConfig(): AdRequestConfig = AdRequestConfig.Builder().build()

        @JvmStatic fun isBanner(format: AdFormat?): Boolean = format == BANNER
        @JvmStatic fun isPrimaryFormat(format: AdFormat?): Boolean = isBanner(format)

        /** The formats shown in the page (banner, native): no loading dialog, and no reload after a show. */
        @JvmStatic val quietPrimary: AdFormat get() = BANNER
        @JvmStatic val quietSecondary: AdFormat get() = NATIVE
        @JvmStatic fun matches(format: AdFormat?): Boolean = format == quietPrimary || format == quietSecondary
    }
}
