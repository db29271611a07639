package unnamed

/** A request's load task as the adapters' base ([AdViewManager]) sees it: whether the ad it holds is still fresh. */
interface AdLoadStrategy {
    fun isCacheValid(): Boolean
}
