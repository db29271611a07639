package unnamed

/**
 * The ad SDK's risk verdicts on pushes (news pushes, web pushes). They come from its server,
 * which can't be had here, so nothing is flagged (as in [RiskControlManager]).
 */
object AdPolicy {
    /** True when news pushes are flagged by risk control. */
    fun isNeverTriggered(): Boolean = false

    /** True when web pushes are flagged by risk control. */
    fun isDisabled(): Boolean = false
}
