package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The remote (A/B) settings. They are the app's JSON config (ConfigHolder), which is loaded
 * locally, so the answer is there at once: a listener added is told of it on the main thread.
 */
class AppSettings {
    private val listeners = mutableListOf<ConfigListener>()
    private val main = Handler(Looper.getMainLooper())

    fun addListener(listener: ConfigListener) {
        listeners.add(listener)
        main.post { if (listener in listeners) listener.onResponse() }
    }

    fun removeListener(listener: ConfigListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        val instance = AppSettings()
    }
}
