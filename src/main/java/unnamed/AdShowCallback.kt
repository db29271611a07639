package unnamed

/** What a caller of [AdSlot.showAd] hears about the show. */
abstract class AdShowCallback {
    /** True when the caller is gone and the show should not go on. */
    open fun shouldAbort(): Boolean = false

    open fun onAdShow(advertise: Advertise) {}

    open fun onAdClose(advertise: Advertise) {}

    open fun onAdShowFailed(advertise: Advertise, error: MediationError) {}
}
