/*
 * Serves as the bid listener for one banner placement. A failed bid is logged and passed to
 * callback.onLoadFailed. A successful bid is stored, priced into adRequest, and then used to
 * build, register and load an MBBannerView. State is shared through BidAdapter's maps keyed by
 * placementId, so a second bid for the same placementId replaces the earlier response and view.
 * Exceptions thrown while building or loading the view are logged and reported through
 * listener.reportFailure rather than through callback.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView

/**
 * Loads an MBridge banner once the bid for its placement has been answered.
 */
class BannerBidCallback(
    private val adRequest: AdRequest,
    private val placementId: String,
    private val unitId: String,
    private val callback: BaseListener,
    private val container: ViewGroup?,
    private val context: Context,
    private val listener: BidAdapter.BannerListener,
) : BidListener {
    /**
     * Logs the ad request's configured placement id next to this callback's placementId and
     * unitId, then hands the same error on unchanged.
     */
    override fun onBidFailed(error: AdError) {
        AppLogger.instance.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            "${BidAdapter.TAG}" +
                " " +
                "${BidAdapter.adapterName}" +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                "${adRequest.config.placementId}" +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                placementId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                unitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                "$error",
        )
        callback.onLoadFailed(adRequest, error)
    }

    override fun onBidSucceeded(o: Any?) {
        // The cast runs before handleBid's try block, so a null or non-BidResponsed value throws
        // to the caller instead of reaching listener.reportFailure.
        handleBid(o as BidResponsed)
    }

    fun handleBid(bidResponsed: BidResponsed) {
        // Keep the bid response for this placement.
        BidAdapter.bidResponses[placementId] = bidResponsed

        // This runs before the try block, so the stored response and the price on adRequest stay
        // in place even when the banner later fails to load.
        BidRequester.applyBidPrice(adRequest, bidResponsed)

        try {
            // The looked-up view is not used any further.
            if (container != null) {
                val containerView = BidAdapter.adViews[placementId] as ViewGroup?
            }

            val mbBannerView = MBBannerView(context)
            mbBannerView.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
            mbBannerView.setAllowShowCloseBtn(false)
            mbBannerView.setRefreshTime(30)

            val bannerSize =
                BannerSize(
                    4,
                    0,
                    0,
                )

            mbBannerView.init(bannerSize, unitId, placementId)
            mbBannerView.onPause()

            // The listener is attached and the view is placed in BidAdapter.bannerViews before
            // loadFromBid starts the load with the bid token.
            mbBannerView.setBannerAdListener(listener)

            BidAdapter.bannerViews[placementId] = mbBannerView

            mbBannerView.loadFromBid(bidResponsed.bidToken)
        } catch (e: Exception) {
            val exceptionBidError =
                StringBuilder()
                    .append(BidAdapter.TAG)
                    .append(' ')
                    .append(BidAdapter.adapterName)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(adRequest.config.placementId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(placementId)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ErrorLogger.log(
                e,
                exceptionBidError,
                AppLogger.instance,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
            listener.reportFailure(
                BidAdapter.TAG,
                BidAdapter.adapterName,
                ErrorCodes(ThrowableUtils.getExceptionMessage(e)),
            )
        }
    }
}
