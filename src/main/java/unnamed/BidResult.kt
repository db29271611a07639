package unnamed

/** The two best cached bids of a slot: [first] the winner, [second] the runner-up. */
class BidResult(var first: AdRequest? = null, var second: AdRequest? = null) {
    /** The winning request. */
    val request: AdRequest? get() = first

    /** The pair of this winner with [candidate] as its runner-up. */
    fun withCandidate(candidate: AdRequest): BidResult = BidResult(first, candidate)
}
