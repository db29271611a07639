/*
 * Acts as the bid listener for one native placement. A failed bid is logged and forwarded to
 * callback.onLoadFailed. A successful one is stored, priced into adRequest and loaded through an
 * MBBidNativeHandler built from the unit's native properties. The handler is registered in
 * BidAdapter.nativeHandlers under placementId before bidLoad runs, replacing any earlier handler
 * for that placement. Exceptions while building or loading are logged and reported through
 * listener.reportFailure.
 */
package unnamed

import android.content.Context
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler

/**
 * Loads an MBridge native ad once the bid for its placement has been answered.
 */
class NativeBidCallback(
    private val adRequest: AdRequest,
    private val placementId: String,
    private val unitId: String,
    private val callback: BaseListener,
    private val context: Context,
    private val listener: BidAdapter.NativeListener2,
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
        // The cast is outside the try block, so a null or non-BidResponsed value throws to the
        // caller.
        handleBid(o as BidResponsed)
    }

    fun handleBid(bidResponsed: BidResponsed) {
        // Keep the bid response for this placement.
        BidAdapter.bidResponses[placementId] = bidResponsed

        // This is done before the try block, so the stored response and adRequest's price survive
        // a failed load.
        BidRequester.applyBidPrice(adRequest, bidResponsed)

        try {
            val nativeProperties = MBNativeHandler.getNativeProperties(unitId, placementId)
            // The handler is built with the application context rather than the given context
            // itself.
            val mbBidNativeHandler = MBBidNativeHandler(nativeProperties, context.applicationContext)
            mbBidNativeHandler.setAdListener(listener)
            BidAdapter.nativeHandlers[placementId] = mbBidNativeHandler
            mbBidNativeHandler.bidLoad(bidResponsed.bidToken)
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
            // Failures go to the native listener, not to callback, with the exception's message
            // wrapped in ErrorCodes.
            listener.reportFailure(
                BidAdapter.TAG,
                BidAdapter.adapterName,
                ErrorCodes(ThrowableUtils.getExceptionMessage(e)),
            )
        }
    }
}
