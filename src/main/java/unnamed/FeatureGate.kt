package unnamed

/** Whether the page right of the first screen (the minus-one weather page) is on: it always is here. */
object FeatureGate {
    fun isEnabled(): Boolean = true
}
