package unnamed

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Starts download requests one at a time and forwards the state changes of the
 * resulting tasks to [callback] and to the listener set with [setListener].
 */
class DownloadController(
    private val callback: DownloadManager.Callback,
    private val tag: String,
) : DownloadListener {

    private var listener: DownloadListener? = null
    private val queue = SourceQueue()
    private var session: DownloadSession? = null

    private val busy = AtomicBoolean(false)
    private var pendingRequest: DownloadRequest? = null
    @Volatile
    private var activeTask: DownloadTask? = null
    private val resolver = DownloadGuard(AppContext.get(), tag)
    private val singleDownload = DownloadSlot(TaskCallback(callback))

    override fun onTaskResult(task: DownloadTask, error: ErrorInfo, shouldAdvance: Boolean) {
        val err = Strings.decoder
        val log = AppLog
        log.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.info.key}${err.decode(byteArrayOf(), byteArrayOf())}$shouldAdvance")

        val existing = TaskRegistry.findReady(task.info.key)
        if (existing == null) {
            callback.onWarning(task, error)
        } else {
            callback.onReady(existing)
        }

        if (shouldAdvance) {
            log.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.info.key}${err.decode(byteArrayOf(), byteArrayOf())}")
            busy.set(false)
        }

        if (task.info.cancelled) {
            log.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.info.key}${err.decode(byteArrayOf(), byteArrayOf())}$error")
            callback.onFailed(task, error)
        }
    }

    private val listener2 = object : SessionStateListener {
        override fun onStateChanged(loading: Boolean, error: ErrorInfo) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}$loading${err.decode(byteArrayOf(), byteArrayOf())}${busy.get()}${err.decode(byteArrayOf(), byteArrayOf())}${error.message}")
            if (loading && busy.compareAndSet(true, false)) {
                AppLog.debug(
                    err.decode(byteArrayOf(), byteArrayOf()),
                    "${err.decode(byteArrayOf(), byteArrayOf())}${this@DownloadController.tag}${err.decode(byteArrayOf(), byteArrayOf())}",
                )
                listener?.onTaskResult(
                    DownloadTask.from(pendingRequest!!),
                    error,
                    false,
                )
            }
        }
    }

    override fun onSessionReady(request: DownloadRequest, task: TaskFactory) {
        val err = Strings.decoder
        val check = resolver.checkRequest(request)
        val built = task.createTask(request.toBuilder().build())

        if (!check.passed) {
            val err2 = Strings.decoder
            AppLog.debug(
                err2.decode(byteArrayOf(), byteArrayOf()),
                "${err2.decode(byteArrayOf(), byteArrayOf())}${request.url}${err2.decode(byteArrayOf(), byteArrayOf())}${check.errorCode}${err2.decode(byteArrayOf(), byteArrayOf())}",
            )
            listener?.onTaskResult(built, DownloadError(check.errorCode, check.errorMessage), true)
            return
        }

        val previousName = session
        val next = HandlerRegistry.instance().obtainSession(built.options.useAlternate(), session, singleDownload)
        next.addStateListener(listener2)
        session = next
        AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${hashCode()}${err.decode(byteArrayOf(), byteArrayOf())}$previousName${err.decode(byteArrayOf(), byteArrayOf())}${session}")
        session!!.start(built)
    }

    private inner class TaskCallback(private val delegate: TaskStateListener) : TaskStateListener {

        override fun onPrepared(task: DownloadTask) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()}")
            DownloadTracker.trackPrepared(task)
            DownloadNotifier.notifyPrepared(task)
            delegate.onPrepared(task)
        }

        override fun onStarted(task: DownloadTask) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()}")

            if (StartPolicy.isQuiet(task)) {
                AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), err.decode(byteArrayOf(), byteArrayOf()))
            } else {
                DownloadTracker.trackStarted(task)
            }

            DownloadNotifier.notifyStarted(task)
            resolver.markActive()
            delegate.onStarted(task)
        }

        override fun onStopped(task: DownloadTask) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()}")
            DownloadTracker.trackStopped(task)
            resolver.markIdle()
            activeTask = null
            delegate.onStopped(task)
        }

        override fun onFailed(task: DownloadTask, error: ErrorInfo) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()} $error")
            DownloadTracker.trackFailed(task, error)
            TaskRegistry.remove(task)
            activeTask = null
            delegate.onFailed(task, error)
        }

        override fun onCompleted(task: DownloadTask) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()}")
            DownloadTracker.trackCompleted(task)
            delegate.onCompleted(task)
        }

        override fun onWarning(task: DownloadTask, error: ErrorInfo) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()} $error")
            DownloadTracker.trackWarning(task, error)
            session?.setReady(task.id, false)
        }

        override fun onReady(task: DownloadTask) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.describe()}")
            TaskRegistry.register(task)
            session?.setReady(task.id, true)
            runOnMainThread { setupCountdown(task) }
            DownloadHistory.record(task.info.key, task.source, true)
            delegate.onReady(task)
        }

        private fun setupCountdown(task: DownloadTask) {
            DownloadTracker.trackCountdown(task, Countdown.durationFor(task))
            Countdown.start(task)
        }
    }

    // Nothing to do once the reload has finished.
    private fun onFirstAttempt(result: CheckResult, factory: TaskFactory?) {}

    fun cancel(request: DownloadRequest) {
        queue.reload(request, true, ::onFirstAttempt)
    }

    /** Runs [block] directly off the main thread; on the main thread it is launched in [AppScope] instead. */
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            block()
        } else {
            val scope = AppScope
            scope.launch(AppDispatchers.background()) { block() }
        }
    }

    fun setListener(listener: DownloadListener) {
        this.listener = listener
    }

    fun resume(request: DownloadRequest) {
        val cached = TaskRegistry.entryFor(request)
        val task = cached?.task
        if (cached != null && task != null) {
            activeTask = task
            task.restore(cached, request)
            if (request.category in TaskRegistry.categories) {
                TaskRegistry.remove(task)
            }
            singleDownload.run(task)
            return
        }
        val task2 = DownloadTask.from(request)
        callback.onFailed(task2, GeneralError.missingTask())
    }

    fun isBlocked(path: String): Boolean = TaskRegistry.isBlocked(path)

    fun start(request: DownloadRequest) {
        pendingRequest = request

        if (!busy.compareAndSet(false, true)) {
            val err = Strings.decoder
            AppLog.debug(err.decode(byteArrayOf(), byteArrayOf()), err.decode(byteArrayOf(), byteArrayOf()))
            val message = DownloadError.alreadyRunningMessage()
            val info: CheckResult = FailedCheck(message)
            listener?.onTaskResult(
                DownloadTask.from(request),
                DownloadError(info.errorCode, info.errorMessage),
            )
            return
        }

        val guard = resolver.checkUrl(request.url)
        if (!guard.passed) {
            listener?.onTaskResult(
                DownloadTask.from(request),
                DownloadError(guard.errorCode, guard.errorMessage),
                true,
            )
            return
        }

        queue.load(request) { result, factory ->
            MainThreadExecutor.post { onSourceLoaded(result, factory, request) }
        }
    }

    private fun onSourceLoaded(result: CheckResult, factory: TaskFactory?, request: DownloadRequest) {
        if (result.passed && factory != null) {
            request.attach(factory)
            listener?.onSessionReady(request, factory)
        } else {
            listener?.onTaskResult(
                DownloadTask.from(request),
                DownloadError(result.errorCode, result.errorMessage),
                true,
            )
        }
    }

    fun stop(request: DownloadRequest) {
        val err = Strings.decoder
        AppLog.debug(
            err.decode(byteArrayOf(), byteArrayOf()),
            "${err.decode(byteArrayOf(), byteArrayOf())}${request.url}",
        )
        activeTask?.let {
            TaskRegistry.remove(it)
            singleDownload.cancel(it)
            activeTask = null
        }
    }

    fun release(request: DownloadRequest) {
        activeTask?.let {
            runCatching {
                val registry = HandlerRegistry.instance()
                val worker = registry.workerFor(it)
                worker?.release(it)
            }.onFailure { t ->
                val d0 = Strings.decoder
                AppLog.error(
                    d0.decode(byteArrayOf(), byteArrayOf()),
                    "${d0.decode(byteArrayOf(), byteArrayOf())}${request.url}",
                    t,
                )
            }.onSuccess {
                val err = Strings.decoder
                AppLog.debug(
                    err.decode(byteArrayOf(), byteArrayOf()),
                    "${err.decode(byteArrayOf(), byteArrayOf())}${request.url}",
                )
            }
        }
    }
}
