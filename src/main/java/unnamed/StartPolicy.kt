package unnamed

/** A banner starts quietly: its refreshes are not tracked as starts. */
object StartPolicy {
    fun isQuiet(task: AdRequest): Boolean = AdFormat.isBanner(task.format())
}
