package unnamed

import android.content.Context

/**
 * The in-house tracking SDK's entry, as SdkInitializer drives it, over its pieces: its session is
 * ServiceLocator's secondary service, a configured listener is registered there, and its info
 * (LabeledText) goes to ServiceInitializer. It keeps its host and event handler; it tracks nothing
 * itself and sends nothing, so the handler never runs. Its version is the SDK's (AppContextHolder).
 */
object TrackingSdk {
    var debug = false
        private set
    var host: HostInfo? = null
        private set
    private var eventHandler: ((Int, String, Map<*, *>) -> Unit)? = null

    @JvmStatic fun getVersion(): String = AppContextHolder.sdkCode().toString()
    @JvmStatic fun setDebug(debug: Boolean) { this.debug = debug }
    @JvmStatic fun init(context: Context, host: HostInfo) { this.host = host }
    @JvmStatic fun setEventHandler(handler: (Int, String, Map<*, *>) -> Unit) { eventHandler = handler }
    @JvmStatic fun release(context: Context) { eventHandler = null }
    @JvmStatic fun getSession(): SecondaryService = ServiceLocator.getSecondary()
    @JvmStatic fun configure(listener: EventListener) = ServiceLocator.register(listener)
    @JvmStatic fun setInfo(context: Context, info: LabeledText) = ServiceInitializer.initialize(context, info)
}
