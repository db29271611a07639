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
     * error (its no-fill) and a new load starts.
     */
    fun showAd(
        scene: String,
        position: String?,
        sceneType: Int,
        params: Map<String, Any?>,
        request: Any?,
        callback: AdShowCallback?
    ) {
        if (callback?.shouldAbort() == true) return
        this.position = position
        val current = ad
        if (current != null && current.isReady) {
            pendingShow = callback
            current.showAd()
            return
        }
        log("show $scene: no ad")
        callback?.onAdShowFailed(Advertise(unitId), lastError ?: AdLoadError.ERROR_UNAVAILABLE)
        load()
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
