package unnamed

/* Other names under which the ad-network adapters and their base (AdViewManager) take the mediation's types. */
typealias AdData = AdRequest
typealias AdError3 = Severity
typealias AdError4 = BidResult
typealias AdLoadCallback = AdCallback
