package unnamed

/**
 * Receives the result of a bid request, updates the adapter state and reports it to [callback].
 */
class BidResultCallback(
    private val callback: AdCallback,
) : BidRequester.Listener {
    override fun onSuccess(placementId: String, bidToken: String) {
        BidAdapter.setState(AdState.initialized())
        callback.onResult(BidAdapter.state)
    }

    override fun onFailure(
        placementId: String,
        bidToken: String,
        message: String,
    ) {
        BidAdapter.setState(AdState.failed())
        callback.onResult(BidAdapter.state, ErrorCodes.forbiddenText())
    }
}
