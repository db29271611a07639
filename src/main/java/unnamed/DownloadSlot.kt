package unnamed

/** Shows one loaded request at a time and tells [listener] when it starts and stops. */
class DownloadSlot(private val listener: TaskStateListener) {
    @Volatile
    private var current: AdRequest? = null

    fun run(task: AdRequest) {
        current = task
        listener.onStarted(task)
    }

    fun cancel(task: AdRequest) {
        if (current === task) {
            current = null
            listener.onStopped(task)
        }
    }
}
