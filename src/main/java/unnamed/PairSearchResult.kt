package unnamed

/** What a [Selector] found: the [winner] pair and the pairs whose runner-up lost ([losers]). */
class PairSearchResult(val winner: BidResult, val losers: Set<BidResult>)
