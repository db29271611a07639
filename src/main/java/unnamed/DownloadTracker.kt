package unnamed

/** Records each step of a request's load and show in the log; nothing is sent. */
object DownloadTracker {
    private val tag = DownloadTracker::class.java.simpleName

    fun trackPrepared(task: AdRequest) = AppLogger.instance.debug(tag, "prepared " + task.buildIdentity())
    fun trackStarted(task: AdRequest) = AppLogger.instance.debug(tag, "started " + task.buildIdentity())
    fun trackStopped(task: AdRequest) = AppLogger.instance.debug(tag, "stopped " + task.buildIdentity())
    fun trackCompleted(task: AdRequest) = AppLogger.instance.debug(tag, "completed " + task.buildIdentity())
    fun trackFailed(task: AdRequest, error: MediationError) =
        AppLogger.instance.debug(tag, "failed " + task.buildIdentity() + " " + error)
    fun trackWarning(task: AdRequest, error: MediationError) =
        AppLogger.instance.debug(tag, "warning " + task.buildIdentity() + " " + error)
    fun trackCountdown(task: AdRequest, durationMillis: Long) =
        AppLogger.instance.debug(tag, "expires " + task.buildIdentity() + " in " + durationMillis)
}
