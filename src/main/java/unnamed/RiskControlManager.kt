package unnamed

/**
 * The ad layer's risk-control verdicts. They come from the ad SDK's server-side risk check, which
 * can't be had here: nothing is flagged, so every check says no and the plain paths run.
 */
object RiskControlManager {
    fun checkUnSelfIconAd(): Boolean = false

    fun checkResetHome(): Boolean = false

    fun checkNotDefaultDeskFullScreen(): Boolean = false

    fun checkFeedBack(): Boolean = false

    fun checkEvaluateJump(): Boolean = false

    fun checkColdFullDelayKill(): Boolean = false
}
