package unnamed

import com.mbridge.msdk.mbbid.out.BidResponsed

/** Asks a network for a bid, and writes a bid's price on the request it was made for. */
object BidRequester {
    /** Hears whether the bid token of a placement could be had. */
    interface Listener {
        fun onSuccess(placementId: String, bidToken: String)
        fun onFailure(placementId: String, bidToken: String, message: String)
    }

    fun applyBidPrice(request: AdRequest, bid: BidResponsed) {
        request.price = bid.price?.toDoubleOrNull() ?: 0.0
    }
}
