package unnamed

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.strategy.base.BidAdHandler

/**
 * The Mintegral bidding adapter's shared state: its SDK state, the bid answers and the loaded
 * handlers and views of each placement, and the listeners that pass a load's failure on.
 */
object BidAdapter {
    const val TAG = "Mintegral"
    const val adapterName = "MintegralBidding"

    @Volatile
    private var current: AdState = AdState.initialState()
    val state: AdState get() = current

    val bidResponses = HashMap<String, BidResponsed>()
    val adViews = HashMap<String, Any?>()
    val bannerViews = HashMap<String, MBBannerView>()
    val interstitialHandlers = HashMap<String, BidAdHandler>()
    val rewardVideoHandlers = HashMap<String, BidAdHandler>()
    val nativeHandlers = HashMap<String, MBBidNativeHandler>()
    val splashHandlers = HashMap<String, MBSplashHandler>()

    /** Hear the state of the Mintegral SDK's start (the non-bidding adapter waits on it while it is in progress). */
    private val stateListeners = java.util.concurrent.CopyOnWriteArrayList<AdCallback>()

    fun addListener(listener: AdCallback) {
        stateListeners.add(listener)
    }

    fun removeListener(listener: AdCallback) {
        stateListeners.remove(listener)
    }

    fun setState(newState: AdState) {
        current = newState
        stateListeners.forEach { it.onResult(newState) }
    }

    /** Passes a banner's load failure to the request's listener. */
    class BannerListener(private val callback: BaseListener, private val request: AdRequest) : BannerAdListener {
        override fun onLoadFailed(ids: MBridgeIds, message: String) {
            reportFailure(TAG, adapterName, ErrorCodes(message))
        }

        fun reportFailure(tag: String, name: String, error: AdError) {
            callback.onLoadFailed(request, error)
        }
    }

    /** Passes a native ad's load failure to the request's listener. */
    class NativeListener2(private val callback: BaseListener, private val request: AdRequest) :
        NativeListener.NativeAdListener {
        override fun onAdLoadError(message: String) {
            reportFailure(TAG, adapterName, ErrorCodes(message))
        }

        fun reportFailure(tag: String, name: String, error: AdError) {
            callback.onLoadFailed(request, error)
        }
    }
}
