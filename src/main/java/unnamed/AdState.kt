package unnamed

/** The state of an ad-network adapter's SDK: not started, initializing, initialized, or failed to initialize. */
class AdState private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        private val INITIAL = AdState("initial")
        private val INITIALIZING = AdState("initializing")
        private val INITIALIZED = AdState("initialized")
        private val FAILED = AdState("failed")

        @JvmStatic fun initialState(): AdState = INITIAL
        @JvmStatic fun initializing(): AdState = INITIALIZING
        @JvmStatic fun initialized(): AdState = INITIALIZED
        @JvmStatic fun failed(): AdState = FAILED
    }
}
