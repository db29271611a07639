package unnamed

/** Tells the log when a request is prepared and when its ad starts. */
object DownloadNotifier {
    private val tag = DownloadNotifier::class.java.simpleName

    fun notifyPrepared(task: AdRequest) = AppLogger.instance.debug(tag, "prepared " + task.requestKey())
    fun notifyStarted(task: AdRequest) = AppLogger.instance.debug(tag, "started " + task.requestKey())
}
