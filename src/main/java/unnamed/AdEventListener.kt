package unnamed

import android.content.Context

/**
 * What an ad-network adapter ([AdViewManager]) is told and asked by the mediation: its network's name,
 * its SDK's state changes, a request's bid outcome ([BidResult]: the winner and the runner-up) and the
 * show and load steps of a request, whose events go to the request's [BaseListener].
 */
interface AdEventListener {
    fun getNetworkName(): String

    fun notifyListeners(newState: AdState, message: String)

    fun onAdRequested(adData: AdRequest) {}

    fun onAdFailed(adData: AdRequest, error: BidResult) {}

    fun onAdClosed2(adData: AdRequest, error: BidResult) {}

    fun onAdOpened2(adData: AdRequest, error: BidResult) {}

    fun onAdClicked2(adData: AdRequest, error: BidResult) {}

    fun onAdImpression2(adData: AdRequest, error: BidResult) {}

    fun onAdPreload(context: Context, adData: AdRequest, callback: BaseListener) {}

    fun onAdShowing(context: Context, adData: AdRequest, callback: BaseListener) {}

    fun onAdRewarded2(context: Context, adData: AdRequest, callback: BaseListener) {}

    fun onAdDismissed2(context: Context, adData: AdRequest, callback: BaseListener) {}

    fun onAdCompleted(context: Context, adData: AdRequest, callback: BaseListener) {}

    fun onAdStarted(context: Context, adData: AdRequest, callback: BaseListener) {}

    /** A full-screen ad's show steps, as a network's show callback ([AdCallbackAdapter]) reports them. */
    fun onAdClicked() {}

    fun onDismissed() {}

    fun onAdClosed() {}

    fun onAdFailed(error: AdPlacement) {}

    fun onImpression() {}
}
