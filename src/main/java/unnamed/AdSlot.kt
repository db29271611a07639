package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.blankj.utilcode.util.Utils

/**
 * One full-screen ad slot of the app (cold start, page switch): an AppLovin MAX interstitial of
 * the ad unit [unitId]. [name] is the slot's name in the logs.
 */
open class AdSlot(val unitId: String, val name: String) {
    private var ad: MaxInterstitialAd? = null
    private var position: String? = null
    private var pendingShow: AdShowCallback? = null
    private var showingScene: String? = null
    private val shownPages = HashSet<String>()

    /** The last load's error, or null when none failed yet. */
    var lastError: MediationError? = null
        private set

    val isLoaded: Boolean
        get() = ad?.isReady == true

    private val listener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            lastError = null
            log("onAdLoaded")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            markShown(showingScene)
            pendingShow?.onAdShow(Advertise(unitId))
        }

        override fun onAdHidden(ad: MaxAd) {
            pendingShow?.onAdClose(Advertise(unitId))
            pendingShow = null
        }

        override fun onAdClicked(ad: MaxAd) {}

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            lastError = MediationError.fromMaxError(error)
            log("onAdLoadFailed " + lastError)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            pendingShow?.onAdShowFailed(Advertise(unitId), MediationError.fromMaxError(error))
            pendingShow = null
        }
    }

    private fun ensureAd(): MaxInterstitialAd =
        ad ?: MaxInterstitialAd(unitId, Utils.getApp()).also {
            it.setListener(listener)
            ad = it
        }

    fun isReady(): Boolean = isLoaded

    fun load() {
        if (isLoaded) return
        log("load")
        ensureAd().loadAd()
    }

    fun loadAd() = load()

    /** The page that may show this slot opened at [position]. */
    fun pageShow(position: String?) {
        this.position = position
        ensureAd()
    }

    /**
     * Shows the ad for [scene] when one is ready; otherwise the callback hears the network's
     * error (its no-fill) and a new load starts. First the ad gates ([AdManager]'s handlers) are
     * asked: [onIntercept] hears true when one blocks the show (and nothing shows), else false.
     */
    @JvmOverloads
    fun showAd(
        scene: String,
        position: String?,
        sceneType: Int,
        params: Map<String, Any?>,
        request: AdParamInfo?,
        callback: AdShowCallback?,
        onIntercept: ((Boolean) -> Unit)? = null,
    ) {
        if (callback?.shouldAbort() == true) return
        this.position = position
        val info = (request ?: AdParamInfo(position)).also {
            it.scene = scene
            it.updateSource(position)
            it.updatePosition(sceneType)
        }
        if (AdManager.interstitialHandlers.any { it.shouldShow(info) }) {
            log("show $scene: intercepted")
            onIntercept?.invoke(true)
            return
        }
        onIntercept?.invoke(false)
        val current = ad
        if (current != null && current.isReady) {
            pendingShow = callback
            showingScene = scene
            current.showAd()
            return
        }
        log("show $scene: no ad")
        callback?.onAdShowFailed(Advertise(unitId), lastError ?: AdLoadError.ERROR_UNAVAILABLE)
        load()
    }

    /** The page that may show this slot as a full-screen page ad opened at [placement]. */
    fun showPage(placement: String?) = pageShow(placement)

    /** Whether the full-screen page ad [adName] was shown at [placement] in this process. */
    fun isFeedbackShown(adName: String, placement: String): Boolean = "$adName/$placement" in shownPages

    /** Shows the full-screen page ad [adName] at [placement]; [onResult] hears whether it showed. */
    fun showFullPage(
        adName: String,
        placement: String,
        params: Map<String, Any?>,
        onShow: (() -> Unit)?,
        onClose: (() -> Unit)?,
        onResult: (Boolean) -> Unit,
    ) {
        showAd(adName, placement, -1, params, null, object : AdShowCallback() {
            override fun onAdShow(advertise: Advertise) {
                shownPages.add("$adName/$placement")
                onShow?.invoke()
            }

            override fun onAdClose(advertise: Advertise) {
                onClose?.invoke()
                onResult(true)
            }

            override fun onAdShowFailed(advertise: Advertise, error: MediationError) = onResult(false)
        })
    }

    /** Starts the gates' intervals from a shown ad: the page switch's and the cold start's. */
    private fun markShown(scene: String?) {
        if (AdManager.isPageSwitchScene(scene)) {
            InterstitialDisplayChecker.pageSwitchTime = System.currentTimeMillis()
        } else if (scene == "full_cold_start") {
            ColdAdTimer.getInstance().markShown()
        } else if (scene == "full_feed_back") {
            InterstitialDisplayChecker.lastIntervalTime = System.currentTimeMillis()
        }
    }

    fun release() {
        pendingShow = null
    }

    fun destroy() {
        pendingShow = null
        ad?.destroy()
        ad = null
    }

    private fun log(text: String) {
        android.util.Log.i("AdSlot", "[$name] $text")
    }
}
