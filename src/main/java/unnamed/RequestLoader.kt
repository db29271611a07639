/*
 * Manages ad requests for one request key. Configs go to a queue built around a download
 * controller, and the controller's lifecycle callbacks come back through an inner listener, which
 * reports them and re-posts them to the registered settings listeners on the main thread. Several
 * callbacks are gated by atomic flags so they pass only once until cancelRequest or activate
 * clears them. loadRequest can show a loading dialog whose callbacks feed into the same listener.
 * For the two quiet formats, the first ready callback after loadRequest can trigger one
 * re-activation with the merged current config.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RequestLoader(private val request: AdRequestConfig) {

    /**
     * A copy-on-write list lets the notify loops on the main thread iterate while listeners are
     * added or removed from another thread, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<SettingsListener>()

    /**
     * Created on demand by loadRequest and set to null by every dialog callback handler, so the
     * next loadRequest builds a new dialog.
     */
    private var dialog: LoadingDialog? = null

    /**
     * Both lists hold the same two formats, so a quiet format both skips the dialog and arms the
     * retry in loadRequest.
     */
    private val noDialogTypes = listOf(AdFormat.quietPrimary, AdFormat.quietSecondary)
    private val retryTypes = listOf(AdFormat.quietPrimary, AdFormat.quietSecondary)

    /**
     * The last config given to activate or loadRequest; notifyFinished merges it into the ready
     * request's config before re-activating.
     */
    private var currentRequest: AdRequestConfig? = null
    private val listener: RequestListener = RequestListener()

    /**
     * Set by loadRequest for retry formats and cleared by dispatchRequest. notifyFinished consumes
     * it with compareAndSet, so one setting allows at most one re-activation.
     */
    private val retryPending = AtomicBoolean(false)
    /**
     * The controller reports to listener, so listener must be declared above this line, because
     * property initializers run in order.
     */
    private val queue = RequestQueue(DownloadController(listener, request.key))

    /**
     * Duplicates are ignored, so each listener receives each event once.
     */
    fun addListener(listenerToAdd: SettingsListener) {
        if (!listeners.contains(listenerToAdd)) {
            listeners.add(listenerToAdd)
        }
    }

    /**
     * Clearing finishedFlag and cancelledFlag before the queue sees the config lets onResumed,
     * onAborted and onIdle notify again in the new cycle.
     */
    fun activate(config: AdRequestConfig) {
        this.currentRequest = config
        listener.clearFinishFlags()
        queue.activate(config)
    }

    fun isQueued(key: String): Boolean {
        return queue.isQueued(key)
    }

    fun removeListener(listenerToRemove: SettingsListener) {
        if (listeners.contains(listenerToRemove)) {
            listeners.remove(listenerToRemove)
        }
    }

    /**
     * Resets startedFlag and errorFlag so that onFinished and onFailed can notify again. It then
     * records the start and hands the config to queue.cancel.
     */
    fun cancelRequest(config: AdRequestConfig) {
        listener.clearStartFlags()
        ReportSender.recordStart(config)
        queue.cancel(config)
    }

    /**
     * The start runs later on the main thread, where dispatchRequest first clears retryPending, so
     * starting through this path disarms any pending retry.
     */
    fun postRequest(config: AdRequestConfig) {
        MainThreadUtils.post { dispatchRequest(this, config) }
    }

    fun loadRequest(config: AdRequestConfig) {
        AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + config)

        this.currentRequest = config
        // Only non-quiet formats get a dialog. An existing dialog is reused.
        if (!noDialogTypes.contains(config.format)) {
            if (dialog == null) {
                val activity = AppLauncherManager.getCurrentActivity()
                // With no current activity the dialog stays null, and the null-safe calls below
                // show nothing.
                if (activity != null) {
                    this.dialog = LoadingDialog(activity)
                }
            }

            // The callbacks are bound again on each call, so they capture this call's config.
            this.dialog?.setDismissCallback { progress -> onDialogAccepted(this, config, progress) }
            this.dialog?.setSuccessCallback { progress -> onDialogRejected(this, config, progress) }
            this.dialog?.setFailureCallback { progress -> onDialogCancelled(this, progress) }
            this.dialog?.show()
        }

        listener.clearFinishFlags()
        if (retryTypes.contains(config.format)) {
            retryPending.set(true)
        }

        // loadRequest ends by going through cancelRequest, which resets the start and error gates,
        // rather than by calling queue.start.
        cancelRequest(config)
    }

    fun enqueue(config: AdRequestConfig) {
        queue.enqueue(config)
    }


    /**
     * It serves as both the controller's task-state listener and a base listener. The task-state
     * callbacks delegate to the base ones, so each pair shares one gate.
     */
    private inner class RequestListener : BaseListener, TaskStateListener {
        private val startedFlag = AtomicBoolean(false)
        private val errorFlag = AtomicBoolean(false)
        private val finishedFlag = AtomicBoolean(false)
        private val cancelledFlag = AtomicBoolean(false)
        /**
         * Not private because notifyFinished reads it. onCancelled and onAborted clear it, which
         * allows another re-activation afterwards.
         */
        val retriedFlag = AtomicBoolean(false)

        fun clearStartFlags() {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + request.key)
            startedFlag.set(false)
            errorFlag.set(false)
        }

        /**
         * Not gated: every prepared callback is reported and reaches listeners as onAdClicked.
         */
        override fun onPrepared(adRequest: AdRequest) {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId)
            ReportSender.reportRequest(adRequest)

            MainThreadUtils.post { notifyPrepared(this@RequestLoader, adRequest) }
        }

        override fun onResumed(adRequest: AdRequest) {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId)

            // When shouldReport is true only a log line is written; otherwise the full report is
            // sent.
            if (EventTracker2.shouldReport(adRequest)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            } else {
                ReportSender.reportFull(adRequest)
            }

            // Reporting happens before this gate, so a repeat call still reports but only the
            // first one posts onAdClose. finishedFlag is shared with onAborted, so in one cycle
            // whichever of the two arrives first suppresses the other until clearFinishFlags runs.
            if (finishedFlag.compareAndSet(false, true)) {
                MainThreadUtils.post { notifyResumed(this@RequestLoader, adRequest) }
            } else {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Not gated: every call clears retriedFlag, reports and posts onAdShow.
         */
        override fun onCancelled(adRequest: AdRequest) {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId)

            retriedFlag.set(false)
            ReportSender.reportSession(adRequest)

            MainThreadUtils.post { notifyCancelled(this@RequestLoader, adRequest) }

            val type = adRequest.config.format
            // Formats accepted by AdFormat.matches are never requeued. Others are requeued on the
            // main thread only if their style allows refresh.
            if (AdFormat.matches(type)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            } else if (adRequest.style.isRefreshAllowed()) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
                MainThreadUtils.post { requeueRequest(this@RequestLoader, adRequest) }
            } else {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }

        override fun onFailed(adRequest: AdRequest, error: MediationError) {
            // Only the first failure notifies, until cancelRequest resets errorFlag.
            if (errorFlag.compareAndSet(false, true)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId + " " + error)
                ReportSender.reportDetail(adRequest, error)

                MainThreadUtils.post { notifyFailed(this@RequestLoader, adRequest, error) }
            }
        }

        override fun onAborted(adRequest: AdRequest, exception: MediationError) {
            // Only the first abort in a cycle reports and notifies, and it also blocks a later
            // onResumed until clearFinishFlags runs.
            if (finishedFlag.compareAndSet(false, true)) {
                retriedFlag.set(false)
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId + " " + exception)
                ReportSender.reportResult(adRequest, exception)

                MainThreadUtils.post { notifyAborted(this@RequestLoader, adRequest, exception) }
            }
        }

        override fun onIdle(adRequest: AdRequest) {
            // The idle event passes once per activate or loadRequest.
            if (cancelledFlag.compareAndSet(false, true)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId)
                ReportSender.reportDetailed(adRequest)

                MainThreadUtils.post { notifyIdle(this@RequestLoader, adRequest) }
            }
        }

        override fun onFinished(adRequest: AdRequest) {
            // Ready passes once per cancelRequest, and it tells any dialog that is showing to
            // fail.
            if (startedFlag.compareAndSet(false, true)) {
                val active = this@RequestLoader
                active.dialog?.fail()

                // Read now, because requeueRequest and notifyFinished later set the shared
                // config's enabled to false.
                val enabled = adRequest.config.enabled

                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        Thread.currentThread().name + StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        retriedFlag.get() + "-" + enabled + StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        retryPending.get() + " " + adRequest.requestId + StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        currentRequest
                )
                ReportSender.reportMetrics(adRequest)

                MainThreadUtils.post { notifyFinished(active, enabled, this@RequestListener, adRequest) }
            }
        }

        /**
         * Failures reported by either interface go through the same errorFlag gate.
         */
        override fun onLoadFailed(adRequest: AdRequest, error: MediationError) = onFailed(adRequest, error)

        // The controller's steps: a show starts and stops, its reward, an ad ready.
        override fun onStarted(adRequest: AdRequest) = onCancelled(adRequest)

        override fun onStopped(adRequest: AdRequest) = onResumed(adRequest)

        override fun onCompleted(adRequest: AdRequest) = onIdle(adRequest)

        override fun onReady(adRequest: AdRequest) = onFinished(adRequest)

        /**
         * Reopens the finish and idle gates. It is called by activate and loadRequest, so each new
         * cycle may deliver those events once.
         */
        fun clearFinishFlags() {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + request.key)
            finishedFlag.set(false)
            cancelledFlag.set(false)
        }

        /**
         * Hands a progress value from the dialog to listeners on the main thread.
         */
        fun postProgress(progress: Int) {
            MainThreadUtils.post { notifyProgress(this@RequestLoader, progress) }
        }
    }

    companion object {

        /**
         * Clears retryPending before starting, so a ready callback from this start never
         * re-activates.
         */
        private fun dispatchRequest(loader: RequestLoader, config: AdRequestConfig) {
            loader.retryPending.set(false)
            loader.queue.start(config)
        }

        /**
         * Wired to the dialog's failure callback. It drops the dialog and only forwards progress,
         * without an abort.
         */
        private fun onDialogCancelled(loader: RequestLoader, progress: Int) {
            loader.dialog = null
            AppLogger.debug(
                StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decrypt(byteArrayOf(), byteArrayOf())
            )
            loader.listener.postProgress(progress)
        }

        /**
         * Wired to the dismiss callback. It builds an AdRequest from the config and runs onAborted
         * with Severity.accepted. If finishedFlag is already set, only the progress goes out.
         */
        private fun onDialogAccepted(loader: RequestLoader, config: AdRequestConfig, progress: Int) {
            loader.dialog = null
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            loader.listener.onAborted(AdRequest.fromConfig(config), Severity.accepted)
            loader.listener.postProgress(progress)
        }

        /**
         * Wired to the success callback. It works like onDialogAccepted but uses
         * Severity.rejected.
         */
        private fun onDialogRejected(loader: RequestLoader, config: AdRequestConfig, progress: Int) {
            loader.dialog = null
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            loader.listener.onAborted(AdRequest.fromConfig(config), Severity.rejected)
            loader.listener.postProgress(progress)
        }

        private fun notifyCancelled(loader: RequestLoader, request: AdRequest) {
            for (listener in loader.listeners) {
                listener.onAdShow(request.toAdvertise())
            }
        }

        private fun notifyResumed(loader: RequestLoader, request: AdRequest) {
            for (listener in loader.listeners) {
                listener.onAdClose(request.toAdvertise())
            }
        }

        private fun notifyFailed(loader: RequestLoader, request: AdRequest, error: MediationError) {
            for (listener in loader.listeners) {
                listener.onAdLoadFailed(request.toAdvertise(), error)
            }
        }

        private fun notifyPrepared(loader: RequestLoader, request: AdRequest) {
            for (listener in loader.listeners) {
                listener.onAdClicked(request.toAdvertise())
            }
        }

        private fun notifyAborted(loader: RequestLoader, request: AdRequest, exception: MediationError) {
            // When the abort came from a dialog handler, dialog has already been set to null, so
            // succeed is skipped.
            loader.dialog?.succeed()
            for (listener in loader.listeners) {
                listener.onAdShowFailed(request.toAdvertise(), exception)
            }
        }

        // Listeners are walked but not told about the idle state.
        private fun notifyIdle(loader: RequestLoader, request: AdRequest) {
            for (ignored in loader.listeners) {
            }
        }

        /**
         * Listeners are told first. The retry check runs after that, on the main thread.
         */
        private fun notifyFinished(loader: RequestLoader, enabled: Boolean, listener: RequestListener, request: AdRequest) {
            for (listenerItem in loader.listeners) {
                listenerItem.onAdLoaded(request.toAdvertise())
            }

            // Re-activate once for formats that asked for a retry.
            if (loader.retryPending.compareAndSet(true, false)) {
                // retryPending is consumed even when enabled is false or retriedFlag is already
                // set. Example: loadRequest with quietPrimary arms the retry; ready with enabled
                // true merges the current config, sets enabled false and activates; the next ready
                // finds retryPending false and stops.
                if (enabled && listener.retriedFlag.compareAndSet(false, true)) {
                    val current = loader.currentRequest
                    if (current != null) {
                        request.config.mergeFrom(current)
                    }
                    AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
                    request.config.enabled = false
                    loader.activate(request.config)
                }
            }
        }

        /**
         * Passes the dialog's progress value to every listener as onLoadingClose.
         */
        private fun notifyProgress(loader: RequestLoader, progress: Int) {
            for (listener in loader.listeners) {
                listener.onLoadingClose(progress)
            }
        }

        /**
         * Changes the request's own config in place (version 1, enabled false) and resubmits it
         * through cancelRequest, which reopens the start and error gates.
         */
        private fun requeueRequest(loader: RequestLoader, request: AdRequest) {
            val config: AdRequestConfig = request.config
            config.version = 1
            config.enabled = false
            loader.cancelRequest(config)
        }
    }
}
