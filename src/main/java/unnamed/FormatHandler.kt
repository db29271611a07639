package unnamed

/** The network adapter's side of a cached ad: whether it can still be shown, and the loss notices of each format. */
interface FormatHandler {
    fun isReady(ad: AdRequest): Boolean
    fun onBannerLoss(ad: AdRequest, loser: BidResult)
    fun onInterstitialLoss(ad: AdRequest, loser: BidResult)
    fun onAppOpenLoss(ad: AdRequest, loser: BidResult)
    fun onNativeLoss(ad: AdRequest, loser: BidResult)
    fun onRewardedLoss(ad: AdRequest, loser: BidResult)
    fun release(ad: AdRequest)
}
