/*
 * Keeps a list of delayed countdown tasks for a ticker and forwards events to the EventCallback
 * given at construction. scheduleDelay creates a task that calls onDelayElapsed and then removes
 * itself from the list. pause stores each task's remaining time and cancels it through
 * TickerScheduler, and resume schedules each task again from that stored delay. destroy pauses
 * every task and empties the list. Most listener methods are empty so that subclasses can override
 * them.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

abstract class AbstractTickerBase(private val eventCallback: EventCallback) :
	TickListener,
	ProgressListener,
	StatusListener,
	ValueListener,
	LifecycleListener,
	TimeListener,
	PauseListener {
	/**
	 * 计时器名称。
	 */
	abstract fun name(): String?

	/**
	 * 延迟任务列表。
	 */
	private val tasks: MutableList<CountdownTask> = CopyOnWriteArrayList<CountdownTask>()

	abstract class CountdownTask : ErrorLoggingHandler {
		@JvmField
		var delay: Long = 0

		@JvmField
		var deadline: Long = 0

		abstract fun execute()

		fun pause() {
			// Saves the time left so that a later schedule continues from it: a task started with
			// 5000 ms and paused after 2000 ms gets a delay of 3000.
			delay = remainingMillis()
			TickerScheduler.cancel(this)
		}

		fun start(millis: Long) {
			delay = millis
			schedule()
		}

		fun schedule() {
			val millis = delay
			deadline = System.currentTimeMillis() + millis
			// A zero or negative delay runs at once instead of being scheduled.
			if (millis > 0) {
				TickerScheduler.scheduleAfter(this, millis)
			} else {
				TickerScheduler.runNow(this)
			}
		}

		fun remainingMillis(): Long {
			return max(deadline - System.currentTimeMillis(), 0L)
		}
	}

	override fun start() {
	}

	override fun stop() {
	}

	override fun resume() {
		for (scheduledTicker in tasks) {
			scheduledTicker.schedule()
		}
	}

	override fun finish() {
	}

	override fun onProgress(elapsed: Long, total: Long, progress: Float) {
	}

	override fun onValueChanged(value: Int?) {
	}

	override fun onStatusChanged(value: Int?) {
	}

	override fun onMessage(s: String?) {
	}

	override fun pause() {
		for (scheduledTicker in tasks) {
			scheduledTicker.pause()
		}
	}

	override fun scheduleDelay(millis: Long) {
		// 到时后通知回调，并从列表中移除自身
		val scheduledTicker: CountdownTask = object : CountdownTask() {
			override fun execute() {
				callback().onDelayElapsed()
				tasks.remove(this)
			}
		}
		tasks.add(scheduledTicker)
		scheduledTicker.start(millis)
	}

	open fun destroy() {
		for (scheduledTicker in tasks) {
			scheduledTicker.pause()
		}
		tasks.clear()
	}

	open fun dispatchEvent(event: TickerEvent?) {
		callback().onEvent(event)
	}

	open fun callback(): EventCallback {
		return eventCallback
	}
}
