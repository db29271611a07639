package unnamed

/** The feedback (first-screen) page's switch, from the app's config ([AbConfig]); on by default. */
object FeatureGate {
    fun isEnabled(): Boolean = AbConfig.on("feedback_page", true)
}
