package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RequestLoader(private val request: AdRequestConfig) {

    private val listeners = CopyOnWriteArrayList<SettingsListener>()

    private var dialog: LoadingDialog? = null

    private val noDialogTypes = listOf(AdFormat.quietPrimary, AdFormat.quietSecondary)
    private val retryTypes = listOf(AdFormat.quietPrimary, AdFormat.quietSecondary)

    private var currentRequest: AdRequestConfig? = null
    private val listener: RequestListener = RequestListener()

    private val retryPending = AtomicBoolean(false)
    private val queue = RequestQueue(DownloadController(listener, request.key))

    fun addListener(listenerToAdd: SettingsListener) {
        if (!listeners.contains(listenerToAdd)) {
            listeners.add(listenerToAdd)
        }
    }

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

    fun cancelRequest(config: AdRequestConfig) {
        listener.clearStartFlags()
        ReportSender.recordStart(config)
        queue.cancel(config)
    }

    fun postRequest(config: AdRequestConfig) {
        MainThreadUtils.postOnMainThread { dispatchRequest(this, config) }
    }

    fun loadRequest(config: AdRequestConfig) {
        AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + config)

        this.currentRequest = config
        if (!noDialogTypes.contains(config.format)) {
            if (dialog == null) {
                val activity = AppLauncherManager.currentActivity
                if (activity != null) {
                    this.dialog = LoadingDialog(activity)
                }
            }

            this.dialog?.setDismissCallback { progress -> onDialogAccepted(this, config, progress) }
            this.dialog?.setSuccessCallback { progress -> onDialogRejected(this, config, progress) }
            this.dialog?.setFailureCallback { progress -> onDialogCancelled(this, progress) }
            this.dialog?.show()
        }

        listener.clearFinishFlags()
        if (retryTypes.contains(config.format)) {
            retryPending.set(true)
        }

        cancelRequest(config)
    }

    fun enqueue(config: AdRequestConfig) {
        queue.enqueue(config)
    }


    private inner class RequestListener : BaseListener {
        private val startedFlag = AtomicBoolean(false)
        private val errorFlag = AtomicBoolean(false)
        private val finishedFlag = AtomicBoolean(false)
        private val cancelledFlag = AtomicBoolean(false)
        val retriedFlag = AtomicBoolean(false)

        fun clearStartFlags() {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + request.key)
            startedFlag.set(false)
            errorFlag.set(false)
        }

        override fun onPrepared(adRequest: AdRequest) {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId())
            ReportSender.reportTiming(adRequest)

            MainThreadUtils.postOnMainThread { notifyPrepared(this@RequestLoader, adRequest) }
        }

        override fun onResumed(adRequest: AdRequest) {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId())

            if (EventTracker2.shouldReport(adRequest)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            } else {
                ReportSender.reportFull(adRequest)
            }

            if (finishedFlag.compareAndSet(false, true)) {
                MainThreadUtils.postOnMainThread { notifyResumed(this@RequestLoader, adRequest) }
            } else {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }

        override fun onCancelled(adRequest: AdRequest) {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId())

            retriedFlag.set(false)
            ReportSender.reportSession(adRequest)

            MainThreadUtils.postOnMainThread { notifyCancelled(this@RequestLoader, adRequest) }

            val type = adRequest.config.format
            if (AdFormat.matches(type)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            } else if (adRequest.retryPolicy.shouldRetry()) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
                MainThreadUtils.postOnMainThread { requeueRequest(this@RequestLoader, adRequest) }
            } else {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }

        override fun onFailed(adRequest: AdRequest, error: MediationError) {
            if (errorFlag.compareAndSet(false, true)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId() + " " + error)
                ReportSender.reportDetail(adRequest, error)

                MainThreadUtils.postOnMainThread { notifyFailed(this@RequestLoader, adRequest, error) }
            }
        }

        override fun onAborted(adRequest: AdRequest, exception: MediationError) {
            if (finishedFlag.compareAndSet(false, true)) {
                retriedFlag.set(false)
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId() + " " + exception)
                ReportSender.reportResult(adRequest, exception)

                MainThreadUtils.postOnMainThread { notifyAborted(this@RequestLoader, adRequest, exception) }
            }
        }

        override fun onIdle(adRequest: AdRequest) {
            if (cancelledFlag.compareAndSet(false, true)) {
                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + adRequest.requestId())
                ReportSender.reportDetailed(adRequest)

                MainThreadUtils.postOnMainThread { notifyIdle(this@RequestLoader, adRequest) }
            }
        }

        override fun onFinished(adRequest: AdRequest) {
            if (startedFlag.compareAndSet(false, true)) {
                val active = this@RequestLoader
                active.dialog?.fail()

                val enabled = adRequest.config.enabled

                AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        Thread.currentThread().name + StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        retriedFlag.get() + "-" + enabled + StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        retryPending.get() + " " + adRequest.requestId() + StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) +
                        currentRequest
                )
                ReportSender.reportMetrics(adRequest)

                MainThreadUtils.postOnMainThread { notifyFinished(active, enabled, this@RequestListener, adRequest) }
            }
        }

        fun clearFinishFlags() {
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()) + request.key)
            finishedFlag.set(false)
            cancelledFlag.set(false)
        }

        fun postProgress(progress: Int) {
            MainThreadUtils.postOnMainThread { notifyProgress(this@RequestLoader, progress) }
        }
    }

    companion object {

        private fun dispatchRequest(loader: RequestLoader, config: AdRequestConfig) {
            loader.retryPending.set(false)
            loader.queue.start(config)
        }

        private fun onDialogCancelled(loader: RequestLoader, progress: Int) {
            loader.dialog = null
            AppLogger.debug(
                StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decrypt(byteArrayOf(), byteArrayOf())
            )
            loader.listener.postProgress(progress)
        }

        private fun onDialogAccepted(loader: RequestLoader, config: AdRequestConfig, progress: Int) {
            loader.dialog = null
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            loader.listener.onAborted(AdRequest.fromConfig(config), Severity.accepted)
            loader.listener.postProgress(progress)
        }

        private fun onDialogRejected(loader: RequestLoader, config: AdRequestConfig, progress: Int) {
            loader.dialog = null
            AppLogger.debug(StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder2.decrypt(byteArrayOf(), byteArrayOf()))
            loader.listener.onAborted(AdRequest.fromConfig(config), Severity.rejected)
            loader.listener.postProgress(progress)
        }

        private fun notifyCancelled(loader: RequestLoader, request: AdRequest) {
            for (listener in loader.listeners) {
                listener.onCancelled(request.result())
            }
        }

        private fun notifyResumed(loader: RequestLoader, request: AdRequest) {
            for (listener in loader.listeners) {
                listener.onResumed(request.result())
            }
        }

        private fun notifyFailed(loader: RequestLoader, request: AdRequest, error: MediationError) {
            for (listener in loader.listeners) {
                listener.onFailed(request.result(), error)
            }
        }

        private fun notifyPrepared(loader: RequestLoader, request: AdRequest) {
            for (listener in loader.listeners) {
                listener.onPrepared(request.result())
            }
        }

        private fun notifyAborted(loader: RequestLoader, request: AdRequest, exception: MediationError) {
            loader.dialog?.succeed()
            for (listener in loader.listeners) {
                listener.onAborted(request.result(), exception)
            }
        }

        // Listeners are walked but not told about the idle state.
        private fun notifyIdle(loader: RequestLoader, request: AdRequest) {
            for (ignored in loader.listeners) {
            }
        }

        private fun notifyFinished(loader: RequestLoader, enabled: Boolean, listener: RequestListener, request: AdRequest) {
            for (listenerItem in loader.listeners) {
                listenerItem.onFinished(request.result())
            }

            // Re-activate once for formats that asked for a retry.
            if (loader.retryPending.compareAndSet(true, false)) {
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

        private fun notifyProgress(loader: RequestLoader, progress: Int) {
            for (listener in loader.listeners) {
                listener.onProgress(progress)
            }
        }

        private fun requeueRequest(loader: RequestLoader, request: AdRequest) {
            val config: AdRequestConfig = request.config
            config.version = 1
            config.enabled = false
            loader.cancelRequest(config)
        }
    }
}
