// Stand-in for the Kwai Ads SDK's loader types (com.kwai.network), which no registry here serves, under the
// names that KwaiAdAdapter gives them: load and ad listeners, the load failure, the ads (never made: the
// stand-in SDK never has an ad), the loaders' settings and the load requests.
package unnamed

import android.app.Activity

interface AdLoadListener<T> {
    fun onAdLoadStart(placementId: String?)

    fun onAdLoadFailed(placementId: String?, lg: AdFailInfo)

    fun onAdLoadSuccess(placementId: String?, ad: T)
}

interface InterstitialAdEventListener {
    fun onAdShow()

    fun onAdClose()

    fun onAdShowFailed(lg: AdFailInfo)

    fun onAdPlayComplete()

    fun onAdClick()
}

interface RewardAdEventListener : InterstitialAdEventListener {
    fun onRewardEarned()
}

/** Why a Kwai load or show failed: its code and message. */
class AdFailInfo(private val code: Int, private val message: String) {
    fun code(): Int = code

    fun message(): String = message

    companion object {
        const val NO_FILL = 40003

        /** Kwai's answer when it has no ad for the placement. */
        fun noFill() = AdFailInfo(NO_FILL, "no fill")
    }
}

/** Tells Kwai's bidding whether its bid won or lost. */
interface BidController {
    fun sendBidWin(price: String)

    fun sendBidLose(bidId: String, reason: String)
}

/** A loaded Kwai ad, with its bid price; the stand-in never makes one. */
abstract class KwaiAd(price: String) : ProductItem(price) {
    abstract fun isReady(): Boolean

    abstract fun getBidController(): BidController

    abstract fun show(activity: Activity)
}

abstract class RewardAd(price: String) : KwaiAd(price)

abstract class InterstitialAd(price: String) : KwaiAd(price)

class RewardAdLoaderConfig private constructor(
    val loadListener: AdLoadListener<RewardAd>,
    val adListener: RewardAdEventListener?,
) {
    class Builder(private val loadListener: AdLoadListener<RewardAd>) {
        private var adListener: RewardAdEventListener? = null

        fun withAdListener(listener: RewardAdEventListener) = apply { adListener = listener }

        fun build() = RewardAdLoaderConfig(loadListener, adListener)
    }
}

class InterstitialAdLoaderConfig private constructor(
    val loadListener: AdLoadListener<InterstitialAd>,
    val adListener: InterstitialAdEventListener?,
) {
    class Builder(private val loadListener: AdLoadListener<InterstitialAd>) {
        private var adListener: InterstitialAdEventListener? = null

        fun withAdListener(listener: InterstitialAdEventListener) = apply { adListener = listener }

        fun build() = InterstitialAdLoaderConfig(loadListener, adListener)
    }
}

/** A Kwai rewarded-ad request for a placement. */
class RewardLoadParams(val placementId: String)

/** A Kwai interstitial request for a placement. */
class AdLoadParams(val placementId: String)
