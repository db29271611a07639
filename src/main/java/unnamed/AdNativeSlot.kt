package unnamed

import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.blankj.utilcode.util.Utils

/**
 * A native ad slot of the app (the heart page's card): an AppLovin MAX native ad of [unitId],
 * shown into the caller's container. [name] is its name in the logs; [autoDestroy] marks a slot
 * whose shown ad expires ([AdManager.shouldDestroyHeartNative]).
 */
class AdNativeSlot(val unitId: String, val name: String, val autoDestroy: Boolean) {
    private var loader: MaxNativeAdLoader? = null
    private var adView: MaxNativeAdView? = null
    private var loading = false
    private var lastError: MediationError? = null
    private var pending: Pair<ViewGroup, NativeAdListener>? = null
    private var shownListener: NativeAdListener? = null

    private val listener = object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            loading = false
            adView = nativeAdView
            pending?.let { (container, l) -> show(container, l) }
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            shownListener?.g(Advertise(unitId))
        }

        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            loading = false
            lastError = MediationError.fromMaxError(error)
            log("onNativeAdLoadFailed $lastError")
            val p = pending ?: return
            pending = null
            if (!p.second.h()) p.second.b(Advertise(unitId), lastError!!)
        }
    }

    fun isReady(): Boolean = adView != null

    fun preload(placement: String?, params: Map<String, Any?>?) {
        if (isReady() || loading) return
        log("load $placement")
        loading = true
        (loader ?: MaxNativeAdLoader(unitId, Utils.getApp()).also {
            it.setNativeAdListener(listener)
            loader = it
        }).loadAd()
    }

    /** Shows the ad in [container] once one is loaded; the listener hears the show or the network's error. */
    fun showNative(
        container: ViewGroup,
        scene: String,
        placement: String?,
        position: Int?,
        params: Map<String, Any?>?,
        request: AdParamInfo?,
        listener: NativeAdListener,
        onIntercept: ((Boolean) -> Unit)?,
    ) {
        if (listener.h()) return
        onIntercept?.invoke(false)
        shownListener = listener
        if (isReady()) {
            show(container, listener)
            return
        }
        pending = container to listener
        preload(placement, params)
    }

    private fun show(container: ViewGroup, listener: NativeAdListener) {
        pending = null
        val view = adView ?: return
        if (listener.h()) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        NativeDestroyChecker.lastShowTime = System.currentTimeMillis()
        listener.d(Advertise(unitId))
    }

    fun destroy() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
        pending = null
        shownListener = null
        loading = false
        loader?.destroy()
        loader = null
    }

    private fun log(text: String) {
        android.util.Log.i("AdNativeSlot", "[$name] $text")
    }
}
