package unnamed

abstract class TaskScheduler2 : TaskScheduler {
    abstract fun execute(runnable: Runnable)
    abstract fun scheduleDelayed(runnable: Runnable, delayMillis: Long)

    // Tells a cancel-aware task its new state, then hands the task to execute; failures are ignored.
    fun runSafely(runnable: Runnable, onCancel: Boolean) {
        if (runnable is CancelAwareTask) {
            try {
                runnable.setCancelled(onCancel)
            } catch (_: Throwable) {
            }
        }
        try {
            execute(runnable)
        } catch (_: Throwable) {
        }
    }

    override fun cancel(task: Runnable) {
        runSafely(task, onCancel = true)
    }

    override fun schedule(task: Runnable, delayMillis: Long) {
        scheduleDelayed(Runnable { runSafely(task, onCancel = false) }, delayMillis)
    }
}
