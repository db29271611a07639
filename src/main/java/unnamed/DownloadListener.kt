package unnamed

/** Told the result of a load ([shouldAdvance]: the next load may start), and when a request's source is ready. */
interface DownloadListener {
    fun onTaskResult(task: AdRequest, error: MediationError, shouldAdvance: Boolean = false)
    fun onSessionReady(request: AdRequestConfig, task: TaskFactory)
}
