package unnamed

/** Hears the answer to one bid request of a network adapter: failed, or the network's bid response. */
interface BidListener {
    fun onBidFailed(error: AdError)
    fun onBidSucceeded(o: Any?)
}
