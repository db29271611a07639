/*
 * Acts as the bid listener for one interstitial placement. A failed bid is logged and forwarded to
 * callback.onLoadFailed. A successful one is stored in BidAdapter.bidResponses, priced into
 * adRequest and loaded through a new MBBidNewInterstitialHandler. The listener given to the
 * handler comes from ref.element, which is read only when the bid succeeds. The handler is kept in
 * BidAdapter.interstitialHandlers by placementId, so a later bid for that placement replaces it,
 * and load errors go to callback.onLoadFailed.
 */
package unnamed

import android.content.Context
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import kotlin.jvm.internal.Ref

/**
 * Loads an MBridge interstitial once the bid for its placement has been answered.
 */
class InterstitialBidCallback(
    private val adRequest: AdRequest,
    private val placementId: String,
    private val unitId: String,
    private val callback: BaseListener,
    private val context: Context,
    private val ref: Ref.ObjectRef<*>,
) : BidListener {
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
        // A null or non-BidResponsed value throws from this cast, outside handleBid's try block.
        handleBid(o as BidResponsed)
    }

    fun handleBid(bidResponsed: BidResponsed) {
        // Keep the bid response for this placement.
        BidAdapter.bidResponses[placementId] = bidResponsed

        // This is applied before the try block, so the price and the stored response remain even
        // if creating or loading the handler throws.
        BidRequester.applyBidPrice(adRequest, bidResponsed)

        try {
            val newInterstitialHandler: BidAdHandler =
                MBBidNewInterstitialHandler(
                    context,
                    unitId,
                    placementId,
                )
            // A null element is passed as a null listener; an element of another type throws
            // ClassCastException, which the catch below turns into a load failure.
            newInterstitialHandler.setInterstitialVideoListener(ref.element as NewInterstitialListener?)
            BidAdapter.interstitialHandlers[placementId] = newInterstitialHandler
            newInterstitialHandler.loadFromBid(bidResponsed.bidToken)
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
            // Unlike the banner and native callbacks, failures here go to callback, with the
            // exception's message wrapped in ErrorCodes.
            callback.onLoadFailed(
                adRequest,
                ErrorCodes(ThrowableUtils.getExceptionMessage(e)),
            )
        }
    }
}
