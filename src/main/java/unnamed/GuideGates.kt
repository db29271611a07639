package unnamed

/**
 * The first-run guide on the home screen, shown once. The launcher stand-in has no guide overlay,
 * so showing it records that it was shown.
 */
object GuideOnceGate {
    private val prefs by lazy { PrefsStore.getInstance("guide_once") }

    fun isFinished(): Boolean = prefs.getBoolean("guide_finished", false)

    fun showGuide() {
        Analytics.logEvent("s_home_guide")
        prefs.putBoolean("guide_finished", true)
    }
}

/** The guide belongs to the home screen: it may show while the app is the default home. */
object GuideGate {
    fun isAllowed(): Boolean = LaunchChecker.isDefaultLauncher()
}
