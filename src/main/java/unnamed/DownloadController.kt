/*
 * Runs one download request at a time: an atomic busy flag admits a request, RateLimiter checks
 * it, SourceQueue loads a source, and the result is posted to the main thread and handed to the
 * listener as a session-ready or failure event. onSessionReady checks the request's limit, obtains
 * a session from HandlerRegistry and starts the built task on it. Task lifecycle events from
 * DownloadSlot pass through TaskCallback, which updates the tracker, notifier, EntryCache and
 * limiter before forwarding to callback. The busy flag is cleared by onTaskResult with
 * shouldAdvance true, or when a session reports loading.
 */
package unnamed

import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Starts download requests one at a time and forwards the state changes of the
 * resulting tasks to [callback] and to the listener set with [setListener].
 */
class DownloadController(
    private val callback: TaskStateListener,
    private val tag: String,
) : DownloadListener {

    /**
     * Receives session-ready and result events; until setListener is called it is null and the
     * safe calls drop those events.
     */
    private var listener: DownloadListener? = null
    private val queue = SourceQueue()
    /**
     * Replaced on each onSessionReady that passes the limit check; the previous value is handed to
     * obtainSession.
     */
    private var session: DownloadSession? = null

    /**
     * Set by a successful start and held until onTaskResult gets shouldAdvance true or listener2
     * sees a loading state.
     */
    private val busy = AtomicBoolean(false)
    /**
     * Written in start only after busy is claimed; listener2 reads it with !!, so it assumes start
     * has already run.
     */
    private var pendingRequest: AdRequestConfig? = null
    /**
     * Volatile so that a value written on one thread (resume, stop, the task callbacks) is seen on
     * the others.
     */
    @Volatile
    private var activeTask: AdRequest? = null
    private val resolver = RateLimiter(AppContextHolder2.instance.getContext(), tag)
    /**
     * Tasks run through this slot report to TaskCallback, so local bookkeeping happens before
     * callback hears of each event.
     */
    private val singleDownload = DownloadSlot(TaskCallback(callback))

    override fun onTaskResult(task: AdRequest, error: MediationError, shouldAdvance: Boolean) {
        val err = StringDecoder2.decoder
        val log = AppLogger.instance
        log.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.config.key}${err.decode(byteArrayOf(), byteArrayOf())}$shouldAdvance")

        // A cached entry under the task's key takes precedence over the error: callback gets
        // onReady with it instead of onWarning.
        val existing = EntryCache.pollAny(task.config.key)
        if (existing == null) {
            callback.onWarning(task, error)
        } else {
            callback.onReady(existing)
        }

        // Only a true flag frees the slot for the next start; a false report leaves busy as it is.
        if (shouldAdvance) {
            log.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.config.key}${err.decode(byteArrayOf(), byteArrayOf())}")
            busy.set(false)
        }

        // Independent of the branch above: with enabled false and no cached entry, callback
        // receives onWarning and then onFailed.
        if (!task.config.enabled) {
            log.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.config.key}${err.decode(byteArrayOf(), byteArrayOf())}$error")
            callback.onFailed(task, error)
        }
    }

    /**
     * Attached to every session obtained in onSessionReady. compareAndSet lets only one loading
     * report clear busy, and that report goes out with shouldAdvance false because the slot is
     * already free.
     */
    private val listener2 = object : SessionStateListener {
        override fun onStateChanged(loading: Boolean, error: MediationError) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}$loading${err.decode(byteArrayOf(), byteArrayOf())}${busy.get()}${err.decode(byteArrayOf(), byteArrayOf())}${error.message}")
            if (loading && busy.compareAndSet(true, false)) {
                AppLogger.instance.debug(
                    err.decode(byteArrayOf(), byteArrayOf()),
                    "${err.decode(byteArrayOf(), byteArrayOf())}${this@DownloadController.tag}${err.decode(byteArrayOf(), byteArrayOf())}",
                )
                listener?.onTaskResult(
                    AdRequest.fromConfig(pendingRequest!!),
                    error,
                    false,
                )
            }
        }
    }

    /**
     * The task is built before the limit check so that a rejection can still be reported with a
     * concrete task.
     */
    override fun onSessionReady(request: AdRequestConfig, task: TaskFactory) {
        val err = StringDecoder2.decoder
        val check = resolver.checkLimit(request)
        val built = task.createTask(request.toBuilder().build())

        if (!check.passed) {
            val err2 = StringDecoder2.decoder
            AppLogger.instance.debug(
                err2.decode(byteArrayOf(), byteArrayOf()),
                "${err2.decode(byteArrayOf(), byteArrayOf())}${request.key}${err2.decode(byteArrayOf(), byteArrayOf())}${check.errorCode}${err2.decode(byteArrayOf(), byteArrayOf())}",
            )
            // Passes shouldAdvance true, which in this class's onTaskResult releases the busy
            // slot.
            listener?.onTaskResult(built, MediationError(check.errorMessage, check.errorCode), true)
            return
        }

        val previousName = session
        // The task's style decides which kind of session is requested; the result becomes the
        // current session.
        val next = HandlerRegistry.instance.obtainSession(built.style.useAlternate(), session, singleDownload)
        next.addStateListener(listener2)
        session = next
        AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${hashCode()}${err.decode(byteArrayOf(), byteArrayOf())}$previousName${err.decode(byteArrayOf(), byteArrayOf())}${session}")
        // Non-null here because it was assigned two lines above.
        session!!.start(built)
    }

    /**
     * Each event is logged, tracked and applied to local state before it is forwarded to delegate;
     * onWarning is the one event that is not forwarded.
     */
    private inner class TaskCallback(private val delegate: TaskStateListener) : TaskStateListener {

        override fun onPrepared(task: AdRequest) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()}")
            DownloadTracker.trackPrepared(task)
            DownloadNotifier.notifyPrepared(task)
            delegate.onPrepared(task)
        }

        override fun onStarted(task: AdRequest) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()}")

            // Quiet tasks skip only the tracker's start record; they are still notified and still
            // counted by the limiter.
            if (StartPolicy.isQuiet(task)) {
                AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), err.decode(byteArrayOf(), byteArrayOf()))
            } else {
                DownloadTracker.trackStarted(task)
            }

            DownloadNotifier.notifyStarted(task)
            // Counts every start, including quiet ones, toward the limiter's checks.
            resolver.incrementCount()
            delegate.onStarted(task)
        }

        override fun onStopped(task: AdRequest) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()}")
            DownloadTracker.trackStopped(task)
            resolver.updateLastTime()
            // After a stop, a later stop or release has no active task to act on.
            activeTask = null
            delegate.onStopped(task)
        }

        override fun onFailed(task: AdRequest, error: MediationError) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()} $error")
            DownloadTracker.trackFailed(task, error)
            // Dropping the cache entry means a later resume for this task reports ERROR_NOT_FOUND.
            EntryCache.removeEntry(task)
            activeTask = null
            delegate.onFailed(task, error)
        }

        override fun onCompleted(task: AdRequest) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()}")
            DownloadTracker.trackCompleted(task)
            delegate.onCompleted(task)
        }

        override fun onWarning(task: AdRequest, error: MediationError) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()} $error")
            DownloadTracker.trackWarning(task, error)
            // Marks the placement not ready on the current session, if there is one.
            session?.setReady(task.placementId(), false)
        }

        override fun onReady(task: AdRequest) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), "${err.decode(byteArrayOf(), byteArrayOf())}${task.buildIdentity()}")
            EntryCache.store(task)
            session?.setReady(task.placementId(), true)
            // By runOnMainThread's own logic, this runs inline when called off the main thread and
            // is launched on the background dispatcher when called on it.
            runOnMainThread { setupCountdown(task) }
            DownloadHistory.record(task.config.key, task.tag, true)
            delegate.onReady(task)
        }

        private fun setupCountdown(task: AdRequest) {
            DownloadTracker.trackCountdown(task, Countdown.durationFor(task))
            Countdown.start(task)
        }
    }

    // Nothing to do once the reload has finished.
    private fun onFirstAttempt(result: CheckResult, factory: TaskFactory?) {}

    /**
     * Reloads through the queue with the flag set and a no-op completion; neither busy nor
     * activeTask is touched.
     */
    fun cancel(request: AdRequestConfig) {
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

    /**
     * A cached entry that carries a request becomes the active task, is merged with the new config
     * and runs on the single slot; formats listed in EntryCache.categories are removed from the
     * cache first so the entry is used once.
     */
    fun resume(request: AdRequestConfig) {
        val cached = EntryCache.resolve(request)
        val task = cached?.request
        if (cached != null && task != null) {
            activeTask = task
            task.mergeFrom(cached, request)
            if (request.format in EntryCache.categories) {
                EntryCache.removeEntry(task)
            }
            singleDownload.run(task)
            return
        }
        val task2 = AdRequest.fromConfig(request)
        // The miss goes straight to callback, not to the listener, and busy is not involved.
        callback.onFailed(task2, AdLoadError.ERROR_NOT_FOUND)
    }

    /**
     * True whenever the cache holds any entry under path.
     */
    fun isBlocked(path: String): Boolean = EntryCache.hasAnyEntries(path)

    fun start(request: AdRequestConfig) {
        // Example: start(A) then start(B) before A advances; B fails the compareAndSet, gets
        // ERROR_CONFLICT, and pendingRequest stays A.
        if (!busy.compareAndSet(false, true)) {
            val err = StringDecoder2.decoder
            AppLogger.instance.debug(err.decode(byteArrayOf(), byteArrayOf()), err.decode(byteArrayOf(), byteArrayOf()))
            val message = AdLoadError.ERROR_CONFLICT.message
            val info: CheckResult = CheckResult(false, message)
            listener?.onTaskResult(
                AdRequest.fromConfig(request),
                MediationError(info.errorMessage, info.errorCode),
            )
            return
        }
        pendingRequest = request

        val guard = resolver.checkAllowed(request.key)
        // A rejected key is reported with shouldAdvance true so the claimed slot is given back.
        if (!guard.passed) {
            listener?.onTaskResult(
                AdRequest.fromConfig(request),
                MediationError(guard.errorMessage, guard.errorCode),
                true,
            )
            return
        }

        // The queue's completion may arrive on any thread; posting to the main handler makes
        // onSourceLoaded run on the main thread.
        queue.load(request) { result, factory ->
            MainThreadExecutor.mainHandler.post { onSourceLoaded(result, factory, request) }
        }
    }

    private fun onSourceLoaded(result: CheckResult, factory: TaskFactory?, request: AdRequestConfig) {
        // A passed result with a null factory is treated as a failure, using the result's own
        // message and code.
        if (result.passed && factory != null) {
            request.attach(factory)
            listener?.onSessionReady(request, factory)
        } else {
            listener?.onTaskResult(
                AdRequest.fromConfig(request),
                MediationError(result.errorMessage, result.errorCode),
                true,
            )
        }
    }

    /**
     * The request is used only for logging; whatever task is currently active is what gets
     * stopped.
     */
    fun stop(request: AdRequestConfig) {
        val err = StringDecoder2.decoder
        AppLogger.instance.debug(
            err.decode(byteArrayOf(), byteArrayOf()),
            "${err.decode(byteArrayOf(), byteArrayOf())}${request.key}",
        )
        // The cache entry is removed before the slot is cancelled, then the active task is
        // cleared.
        activeTask?.let {
            EntryCache.removeEntry(it)
            singleDownload.cancel(it)
            activeTask = null
        }
    }

    fun release(request: AdRequestConfig) {
        activeTask?.let {
            // A failure in looking up or releasing the worker is caught and logged with its
            // throwable; activeTask is left set either way.
            runCatching {
                val registry = HandlerRegistry.instance
                val worker = registry.workerFor(it)
                worker?.release(it)
            }.onFailure { t ->
                val d0 = StringDecoder2.decoder
                AppLogger.instance.errorWithThrowable(
                    d0.decode(byteArrayOf(), byteArrayOf()),
                    "${d0.decode(byteArrayOf(), byteArrayOf())}${request.key}",
                    t,
                )
            }.onSuccess {
                val err = StringDecoder2.decoder
                AppLogger.instance.debug(
                    err.decode(byteArrayOf(), byteArrayOf()),
                    "${err.decode(byteArrayOf(), byteArrayOf())}${request.key}",
                )
            }
        }
    }
}
