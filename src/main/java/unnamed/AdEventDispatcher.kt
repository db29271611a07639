/*
 * Turns each ad lifecycle callback into an EventType plus its arguments and forwards it to the
 * task params registered for that type in eventListeners. Dispatch runs inside a coroutine started
 * through CoroutineLauncher on the default dispatcher. The animation interceptor sees each event
 * first and can stop it. The remaining listeners are filtered by the state-group interceptor. If a
 * RequestPermission task is present, it goes to the callback processor together with an
 * EventTaskCallback that resumes dispatch once the processor calls back.
 */
package unnamed

import java.util.EnumMap

internal class AdEventDispatcher(
    override val sourceName: String,
    private val stateGroupEventInterceptor: EventInterceptor,
    private val animationEventInterceptor: EventInterceptor,
    private val callbackProcessor: CallbackProcessor,
    private val coroutineScope: AppCoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers,
    eventListeners: MutableMap<EventType, List<EventTaskParams>>?
) : io.bidmachine.rendering.AdEventListener {

    /**
     * A null map from the constructor becomes an empty EnumMap, so events of any type still reach
     * the animation interceptor but find no listeners.
     */
    private val eventListeners: MutableMap<EventType, List<EventTaskParams>> =
        eventListeners ?: EnumMap(EventType::class.java)

    override fun onImpression() {
        dispatchEvent(EventType.OnImpression)
    }

    override fun onProgress(percent: Long, duration: Long) {
        dispatchEvent(EventType.OnProgress, percent, duration)
    }

    override fun onFirstQuartile() {
        dispatchEvent(EventType.OnFirstQuartile)
    }

    override fun onMidpoint() {
        dispatchEvent(EventType.OnMidpoint)
    }

    override fun onThirdQuartile() {
        dispatchEvent(EventType.OnThirdQuartile)
    }

    override fun onComplete() {
        dispatchEvent(EventType.OnComplete)
    }

    override fun onClose() {
        dispatchEvent(EventType.OnClose)
    }

    override fun onUseCustomClose(showAtEnd: Boolean) {
        dispatchEvent(EventType.OnUseCustomClose, showAtEnd)
    }

    override fun onClick(mode: Int) {
        dispatchEvent(EventType.OnClick, mode)
    }

    override fun onClickResolved(clickResolvedData: ClickResolvedData) {
        dispatchEvent(EventType.OnClickResolved, clickResolvedData)
    }

    override fun onNavigate(webUrl: String) {
        dispatchEvent(EventType.OnNavigate, webUrl)
    }

    override fun onStart() {
        dispatchEvent(EventType.OnStart)
    }

    override fun onPause() {
        dispatchEvent(EventType.OnPause)
    }

    override fun onResume() {
        dispatchEvent(EventType.OnResume)
    }

    override fun onScheduled() {
        dispatchEvent(EventType.OnScheduled)
    }

    override fun onSkip() {
        dispatchEvent(EventType.OnSkip)
    }

    override fun onMute(volume: Int?) {
        dispatchEvent(EventType.OnMute, volume)
    }

    override fun onUnMute(volume: Int?) {
        dispatchEvent(EventType.OnUnMute, volume)
    }

    override fun onBillableImpression() {
        dispatchEvent(EventType.OnBillableImpression)
    }

    override fun onExpand() {
        dispatchEvent(EventType.OnExpand)
    }

    override fun onCollapse() {
        dispatchEvent(EventType.OnCollapse)
    }

    fun dispatchEvent(type: EventType, vararg params: Any?) {
        CoroutineLauncher.childWithDefaultDispatcherAndSupervisorJob(
            coroutineScope,
            coroutineDispatchers.defaultDispatcher
        ) {
            // The interceptor gets the type at index 0 followed by only the non-null params, e.g.
            // onProgress(25, 30000) gives [OnProgress, 25, 30000] and onMute(null) gives [OnMute];
            // the listeners further down still receive the original params, nulls included.
            val callbackParams = params
                .filterNotNull()
                .toMutableList()
                .apply { add(0, type) }
            // A true result drops the event entirely, so no registered task runs for it.
            if (animationEventInterceptor.intercept(callbackParams)) return@childWithDefaultDispatcherAndSupervisorJob
            eventListeners[type]?.let { listeners ->
                dispatchWithPermissions(listeners, type, *params)
            }
        }
    }
    /**
     * Tasks whose state group the interceptor accepts are removed before anything else, so every
     * dispatch path, including the re-entry from EventTaskCallback with a new list, is filtered
     * the same way.
     */
    private fun dispatchWithPermissions(CallbackType: List<EventTaskParams>, type: EventType, vararg params: Any?) {
        val callbacks = CallbackType
            .filterNot { stateGroupEventInterceptor.intercept(it.stateGroup()) }
            .toMutableList()
        // Only the first RequestPermission task is taken out; any later ones stay in the list and
        // are handled when the callback re-enters this method with that list.
        val hasRequestPermission = callbacks.find { it.type() == EventTaskType.RequestPermission }
        if (hasRequestPermission != null) {
            callbacks.remove(hasRequestPermission)
            // The callback captures the same list the processor receives, already without the
            // permission task, so a null reply runs exactly these remaining tasks.
            callbackProcessor.processPermission(
                hasRequestPermission,
                type,
                params.firstOrNull()?.toStringValue(),
                callbacks,
                EventTaskCallback(type, callbacks, *params),
            )
        } else {
            dispatchToCallbacks(callbacks, type, *params)
        }
    }

    /**
     * Each task goes to the processor in list order with the same event type and params.
     */
    private fun dispatchToCallbacks(callbacks: List<EventTaskParams>, type: EventType, vararg params: Any?) {
        callbacks.forEach {
            callbackProcessor.process(type, it, *params)
        }
    }

    /**
     * Invoked by the callback processor after a permission request. A non-null list goes back
     * through filtering and permission handling; null runs the list captured at creation directly,
     * without filtering it again.
     */
    private inner class EventTaskCallback(
        private val eventType: EventType,
        private val taskParamsList: List<EventTaskParams>,
        private vararg val params: Any?,
    ) : Function1<List<EventTaskParams>?, Unit> {

        override fun invoke(callbacks: List<EventTaskParams>?) {
            if (callbacks != null) {
                dispatchWithPermissions(callbacks, eventType, *params)
            } else {
                dispatchToCallbacks(taskParamsList, eventType, *params)
            }
        }

    }
}
