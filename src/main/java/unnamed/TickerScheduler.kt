package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/** Runs a ticker's countdown tasks on the main thread; an error in a task goes to the task's own handler. */
object TickerScheduler {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = ConcurrentHashMap<AbstractTickerBase.CountdownTask, Runnable>()

    fun scheduleAfter(task: AbstractTickerBase.CountdownTask, millis: Long) {
        cancel(task)
        val runnable = Runnable {
            pending.remove(task)
            runNow(task)
        }
        pending[task] = runnable
        handler.postDelayed(runnable, millis)
    }

    fun runNow(task: AbstractTickerBase.CountdownTask) {
        try {
            task.execute()
        } catch (t: Throwable) {
            task.handle(t)
        }
    }

    fun cancel(task: AbstractTickerBase.CountdownTask) {
        pending.remove(task)?.let { handler.removeCallbacks(it) }
    }
}
