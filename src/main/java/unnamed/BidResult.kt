package unnamed

/** The two best cached bids of a slot: [first] the winner, [second] the runner-up. */
class BidResult(var first: AdRequest? = null, var second: AdRequest? = null) {
    /** The winning request. */
    val request: AdRequest? get() = first

    /** The pair of this winner with [candidate] as its runner-up. */
    fun withCandidate(candidate: AdRequest): BidResult = BidResult(first, candidate)

    /** What a losing network is told: the winning bid's price, the winner's id and why it lost (outbid). */
    fun getPrice(): Double = first?.price ?: 0.0
    fun getBidId(): String = first?.placementId() ?: ""
    fun getLossReason(): Int = LOSS_OUTBID

    companion object {
        /** OpenRTB's loss reason "lost to a higher bid". */
        const val LOSS_OUTBID = 102
    }
}
