package unnamed

/** The ad switches of the app's slots, from the same config as [AbConfig]; all on by default. */
object AdSwitchConfig {
    /** The cold-start (splash) ad. */
    fun isEnabled(): Boolean = AbConfig.on("ad_switch", true)

    /** Ads in the app's flows (the feedback page's full-screen ad). */
    fun isAdEnabled(): Boolean = isEnabled()

    /** The heart page's native card. */
    fun isNativeAdEnabled(): Boolean = AbConfig.on("native_switch", true)

    /** The minus-one page's switch: when on, a start from that page shows no interstitial. */
    fun isSlideHomeEnabled(): Boolean = AbConfig.slidehomeflag_show()
}
