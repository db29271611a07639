/*
 * Acts as the bid listener for one rewarded-video placement. A failed bid is logged and forwarded
 * to callback.onLoadFailed. A successful one is stored, priced into adRequest and loaded through a
 * new MBBidRewardVideoHandler. The video listener is read from ref.element when the bid succeeds
 * and is cast to g. The handler is kept in BidAdapter.rewardVideoHandlers by placementId, so a
 * later bid for the placement replaces it, and load errors reach callback.onLoadFailed.
 */
package unnamed

import android.content.Context
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import com.mbridge.msdk.video.bt.module.orglistener.g
import kotlin.jvm.internal.Ref

/**
 * Loads an MBridge rewarded video once the bid for its placement has been answered.
 */
class RewardVideoBidCallback(
    private val adRequest: AdRequest,
    private val placementId: String,
    private val unitId: String,
    private val callback: BaseListener,
    private val context: Context,
    private val ref: Ref.ObjectRef<*>,
) : BidListener {
    // Called when the bid request failed.
    override fun onBidFailed(error: AdError) {
        // Logs the request's configured placement id with this callback's placementId and unitId
        // before passing the error on unchanged.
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

    // Called with the bid response.
    override fun onBidSucceeded(bidResponsed: Any?) {
        // A null or non-BidResponsed argument throws here, before handleBid's try block can catch
        // it.
        handleBid(bidResponsed as BidResponsed)
    }

    fun handleBid(bidResponsed: BidResponsed) {
        // Keep the bid response for this placement.
        BidAdapter.bidResponses[placementId] = bidResponsed

        // This runs before the try block, so the price and the stored response stay even if the
        // handler fails.
        BidRequester.applyBidPrice(adRequest, bidResponsed)

        try {
            val rewardVideoHandler: BidAdHandler =
                MBBidRewardVideoHandler(
                    context,
                    unitId,
                    placementId,
                )
            // A null element gives a null listener; an element of another type throws
            // ClassCastException, which is caught below and reported as a load failure.
            rewardVideoHandler.setRewardVideoListener(ref.element as g?)
            // Save instance for later use.
            BidAdapter.rewardVideoHandlers[placementId] = rewardVideoHandler
            rewardVideoHandler.loadFromBid(bidResponsed.bidToken)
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
            callback.onLoadFailed(
                adRequest,
                ErrorCodes(ThrowableUtils.getExceptionMessage(e)),
            )
        }
    }
}
