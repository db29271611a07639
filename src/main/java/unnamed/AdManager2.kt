package unnamed

/**
 * The in-page full-screen ads: the page-switch interstitial of the home tabs and the page ads of
 * the screens (by scene, e.g. "fl_page_heart"). When no ad is ready the caller's next step runs at
 * once, so the page goes on without an ad.
 */
object AdManager2 {
    /** The page-switch slot is [AdManager]'s (its unit is the ad config's "nat_inner_full"). */
    private val pageSwitchSlot: AdSlot get() = AdManager.getPageSwitchAd()
    private val pageSlots = HashMap<String, AdSlot>()

    private fun slotFor(scene: String): AdSlot = pageSlots.getOrPut(scene) { AdSlot(scene, scene) }

    fun loadInterstitial() {
        pageSwitchSlot.load()
    }

    /**
     * Shows the page-switch ad of tab ad type [adType]. [onSuccess] is the switch itself: it runs
     * after the ad closes, or at once when there is no ad; [onDismiss] runs when the ad closes.
     */
    fun showInterstitial(onDismiss: () -> Unit, onSuccess: () -> Unit, adType: Int) {
        pageSwitchSlot.showAd("full_core_app_inner", adType.toString(), adType, emptyMap(), null,
            object : AdShowCallback() {
                override fun onAdClose(advertise: Advertise) {
                    onDismiss()
                    onSuccess()
                }

                override fun onAdShowFailed(advertise: Advertise, error: MediationError) {
                    onSuccess()
                }
            })
    }

    fun preload(scene: String) {
        slotFor(scene).load()
    }

    /** True when the page ad of [scene] is ready to show. */
    fun isReady(scene: String): Boolean = slotFor(scene).isReady()

    /** Shows the page ad of [scene]; [onFinish] runs after it closes or when there is none. */
    fun show(scene: String, onFinish: () -> Unit, type: Int) {
        slotFor(scene).showAd(scene, type.toString(), type, emptyMap(), null,
            object : AdShowCallback() {
                override fun onAdClose(advertise: Advertise) = onFinish()

                override fun onAdShowFailed(advertise: Advertise, error: MediationError) = onFinish()
            })
    }
}
