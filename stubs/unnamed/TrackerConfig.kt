// Stand-in for the Dr tracking SDK's config (no file of it is in the project): the event callback through
// which the SDK hands its events to the app (Config.trackEvent) and its debug switch.
package unnamed

import android.os.Bundle

class TrackerConfig private constructor(val eventCallback: (String, Bundle) -> Unit, val debug: Boolean) {
    class Builder {
        private var callback: (String, Bundle) -> Unit = { _, _ -> }
        private var debug = false

        fun eventCallback(callback: (String, Bundle) -> Unit) = apply { this.callback = callback }
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun build() = TrackerConfig(callback, debug)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
