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

    /** Asks for the settings again: they are local, so each listener is told of them again. */
    fun refresh() {
        for (listener in listeners.toList()) main.post { if (listener in listeners) listener.onResponse() }
    }

    companion object {
        @JvmStatic
        val instance = AppSettings()

        /** Starts the settings' A/B test again: the settings are asked for again. */
        @JvmStatic
        fun restartTest() = instance.refresh()

        /** Starts the settings: they are the local config, so any listener is told of them at once. */
        @JvmStatic
        fun init(context: android.content.Context) = instance.refresh()

        /** The user id that a settings server would give: no server is asked, so there is none. */
        @JvmStatic
        fun getUserId(): String = ""

        /** The id of the A/B test that the settings come from: the local config belongs to none. */
        @JvmStatic
        fun currentTestId(): String = ""
    }
}
