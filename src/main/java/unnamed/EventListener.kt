package unnamed

import android.content.Context

/**
 * The tracking SDK's event listener with its settings, as `SdkInitializer` builds it for
 * `TrackingSdk.configure` and [ServiceLocator.register] registers it.
 */
class EventListener private constructor(
    val context: Context,
    val debug: Boolean,
    val autoStart: Boolean,
    val collectDeviceInfo: Boolean,
    val trackPause: Boolean
) {
    class Builder(private val context: Context) {
        private var debug = false
        private var autoStart = false
        private var collectDeviceInfo = false
        private var trackPause = false

        fun setDebug(value: Boolean) = apply { debug = value }
        fun setAutoStart(value: Boolean) = apply { autoStart = value }
        fun setCollectDeviceInfo(value: Boolean) = apply { collectDeviceInfo = value }
        fun setTrackPause(value: Boolean) = apply { trackPause = value }
        fun build() = EventListener(context, debug, autoStart, collectDeviceInfo, trackPause)
    }
}
