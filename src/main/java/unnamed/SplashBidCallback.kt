/*
 * Handles the outcome of a Mintegral bid for a splash placement. On bid failure it logs the ids
 * and forwards the error to the load callback. On success it caches the bid response and applies
 * its price to the request. It then builds an MBSplashHandler wired to the listener held in
 * listenerRef, stores it under placementId and preloads it with the bid token. An exception during
 * that setup is turned into a load failure.
 */
package unnamed

import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener
import kotlin.jvm.internal.Ref

/**
 * SplashBidCallback - Open ad bid callback.
 * Preloads a Mintegral splash ad with the bid token once a bid response arrives.
 */
class SplashBidCallback(
    private val adRequest: AdRequest,
    private val placementId: String,
    private val unitId: String,
    private val callback: BaseListener,
    private val listenerRef: Ref.ObjectRef<Any?>
) : BidResultListener<BidResponsed> {

    /**
     * Logs the request's configured placement, this placement and unit id with the error, then
     * passes the error unchanged to the callback.
     */
    override fun handleError(error: MediationError) {
        val decoder = StringCipher.decoder
        val tag = decoder.decode(byteArrayOf(), byteArrayOf())
        AppLogger.debug(
            tag,
            "${BidAdapter.TAG} ${BidAdapter.adapterName}" +
                decoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.config.placementId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + placementId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + unitId +
                decoder.decode(byteArrayOf(), byteArrayOf()) + error
        )
        callback.onLoadFailed(adRequest, error)
    }

    override fun onBidSuccess(responsed: BidResponsed) {
        // Cached before handler setup, so the response stays in bidResponses under placementId
        // even if creating the handler fails below.
        BidAdapter.bidResponses.put(placementId, responsed)

        BidRequester.applyBidPrice(adRequest, responsed)

        try {
            // Create MBSplashHandler
            val mbSplashHandler = MBSplashHandler(
                unitId,
                placementId,
                true,
                5
            )
            // The same object is cast to both listener interfaces; if it lacks either, the
            // ClassCastException lands in the catch below as a load failure, while a null element
            // passes both casts.
            val currentListener = listenerRef.element
            mbSplashHandler.setSupportZoomOut(false)
            mbSplashHandler.setSplashLoadListener(currentListener as MBSplashLoadListener?)
            mbSplashHandler.setSplashShowListener(currentListener as MBSplashShowListener?)

            // Store handler
            BidAdapter.splashHandlers[placementId] = mbSplashHandler

            // Preload with bid token
            mbSplashHandler.preLoadByToken(responsed.bidToken)
        } catch (e: Exception) {
            val decoder = StringCipher.decoder
            val tag = decoder.decode(byteArrayOf(), byteArrayOf())
            AppLogger.debug(
                tag,
                BidAdapter.TAG + " " + BidAdapter.adapterName +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + adRequest.config.placementId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + placementId +
                    decoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            )
            // The exception message is wrapped in ErrorCodes2 and sent to the same onLoadFailed
            // used for bid errors.
            val errorMsg = ThrowableUtils.getExceptionMessage(e)
            val sdkError = ErrorCodes2(errorMsg)
            callback.onLoadFailed(adRequest, sdkError)
        }
    }
}
