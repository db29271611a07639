package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import org.json.JSONArray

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

    /** A text setting: the config's value of [key], or [default] when it has none. */
    fun getString(key: String, default: String): String = ConfigHolder.string(key, default)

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

        /** The settings server's last answer code: no server is asked, so there is none (0). */
        @JvmStatic
        fun statusCode(): Int = 0

        /** The device that the settings requests describe: its model, SIM state and carrier. */
        @JvmStatic
        fun profile(): String = Build.MODEL

        @JvmStatic
        fun simType(): Int = telephony().simState

        @JvmStatic
        fun carrier(): String = telephony().networkOperatorName.orEmpty()

        private fun telephony() = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        /**
         * The remote config that the settings SDK fetches (CollectorHelper): the one in use, the server's
         * time, and the answer saved in the SDK's preferences with when it was saved and last checked.
         */
        private var currentConfig: ConfigResponse? = null
        private var serverTimeMs = 0L
        private val prefs get() = Utils.getApp().getSharedPreferences("sdk_settings", Context.MODE_PRIVATE)

        @JvmStatic fun setServerTime(time: Long) { serverTimeMs = time }
        @JvmStatic fun getDeviceId(): String = DeviceIdProvider2.getPersistentId(Utils.getApp())
        /** The extra JSON that the app gives the settings requests: it gives none. */
        @JvmStatic fun getExtraJson(): String = ""
        @JvmStatic fun getSavedVersion(): String = currentConfig?.version ?: ""
        @JvmStatic fun getSavedConfig(): ConfigResponse? = currentConfig
        @JvmStatic fun getSavedItems(): JSONArray? = currentConfig?.items
        @JvmStatic fun setCurrentConfig(config: ConfigResponse) { currentConfig = config }
        @JvmStatic fun saveConfig(json: String, name: String): Boolean =
            prefs.edit().putString("config", json).putString("config_name", name)
                .putLong("config_time", System.currentTimeMillis()).commit()
        @JvmStatic fun refreshSavedConfig() { prefs.edit().putLong("config_time", System.currentTimeMillis()).apply() }
        @JvmStatic fun onConfigChecked() { prefs.edit().putLong("checked_time", System.currentTimeMillis()).apply() }

        /** The id of the A/B test that the settings come from: the local config belongs to none. */
        @JvmStatic
        fun currentTestId(): String = ""
    }
}
