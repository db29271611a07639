package unnamed

/**
 * A gate that [AdSlot.showAd] asks before a show: [shouldShow] is true when the show is to be
 * blocked (its log's "condition met, needs blocking").
 */
abstract class AdChecker {
    abstract fun shouldShow(extParamInfo: AdParamInfo): Boolean

    abstract fun getSceneName(): String

    /** True when any of the checks that [fill] adds blocks; checks after a blocking one don't run. */
    protected fun checkConditions(fill: (MutableList<() -> Boolean>) -> Unit): Boolean {
        val checks = ArrayList<() -> Boolean>()
        fill(checks)
        return checks.any { it() }
    }

    protected fun logInfo(scene: String?, block: StringBuilder.(StringBuilder) -> Unit) {
        LogHelper.info(getSceneName()) {
            if (!scene.isNullOrEmpty()) it.append("[").append(scene).append("]")
            it.block(it)
        }
    }
}
