package unnamed

/** Hears the answer to one bid request: the network's bid response, or the error it failed with. */
interface BidResultListener<T> {
    fun handleError(error: MediationError)
    fun onBidSuccess(responsed: T)
}
