package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * A named SharedPreferences file of the app. `put` with commit = true writes at once, otherwise in
 * the background; the value is readable at once either way.
 */
class PrefsStore private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default
    fun getInt(key: String, default: Int = -1): Int = prefs.getInt(key, default)
    fun getLong(key: String, default: Long = -1L): Long = prefs.getLong(key, default)
    fun getFloat(key: String, default: Float = -1f): Float = prefs.getFloat(key, default)
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)
    fun getStringSet(key: String, default: Set<String> = emptySet()): Set<String> =
        prefs.getStringSet(key, default) ?: default
    fun contains(key: String): Boolean = prefs.contains(key)

    fun put(key: String, value: Any?, commit: Boolean = false) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
        if (commit) editor.commit() else editor.apply()
    }

    fun putString(key: String, value: String, commit: Boolean = false) = put(key, value, commit)
    fun putInt(key: String, value: Int, commit: Boolean = false) = put(key, value, commit)
    fun putLong(key: String, value: Long, commit: Boolean = false) = put(key, value, commit)
    fun putBoolean(key: String, value: Boolean, commit: Boolean = false) = put(key, value, commit)
    fun putStringSet(key: String, value: Set<String>, commit: Boolean = false) = put(key, value, commit)
    fun remove(key: String) = put(key, null)

    companion object {
        private const val DEFAULT_NAME = "app_sp"
        private val stores = HashMap<String, PrefsStore>()

        @JvmStatic
        fun getInstance(name: String = DEFAULT_NAME): PrefsStore = synchronized(stores) {
            stores.getOrPut(name) {
                PrefsStore(Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE))
            }
        }

        fun shared(): PrefsStore = getInstance()
        fun open(name: String): PrefsStore = getInstance(name)
        fun forName(name: String): PrefsStore = getInstance(name)
        fun create(name: String): PrefsStore = getInstance(name)
    }
}

/** The same named preference files, under the name the weather cache and alarm settings use. */
typealias KeyValueStore = PrefsStore

/** The app's default preference file. */
object PrefStore {
    val instance: PrefStore get() = this
    private val store get() = PrefsStore.getInstance()

    fun getBoolean(key: String, default: Boolean = false) = store.getBoolean(key, default)
    fun getString(key: String, default: String = "") = store.getString(key, default)
    fun getInt(key: String, default: Int = -1) = store.getInt(key, default)
    fun put(key: String, value: Any?) = store.put(key, value)
    fun putBoolean(key: String, value: Boolean) = store.put(key, value)
    fun putString(key: String, value: String) = store.put(key, value)
    fun putInt(key: String, value: Int) = store.put(key, value)
}

/** App-wide settings and counters. */
object AppPreferences2 {
    private val store get() = PrefsStore.getInstance("app_settings")

    /** True until MainActivity has opened once. */
    fun isFirstLaunch(): Boolean = !store.getBoolean("key_app_active", false)
    fun setActive(active: Boolean) = store.put("key_app_active", active, true)

    fun isSetupDone(): Boolean = store.getBoolean("key_setup_done", false)
    fun setSetupDone(done: Boolean) = store.put("key_setup_done", done)

    fun getOpenCount(): Int = store.getInt("key_open_count", 0)
    fun setOpenCount(count: Int) = store.put("key_open_count", count)

    fun getRationaleShownCount(): Int = store.getInt("key_rationale_shown_count", 0)
    fun setRationaleShownCount(count: Int) = store.put("key_rationale_shown_count", count)

    /** Temperature unit: 1 Celsius (the default), 2 Fahrenheit. */
    fun getTemperatureUnit(): Int = store.getInt("key_temperature_unit", 1)
    fun setTemperatureUnit(unit: Int) = store.put("key_temperature_unit", unit)
    fun getUnitMode(): Int = getTemperatureUnit()
    fun setUnitMode(unit: Int) = setTemperatureUnit(unit)
}
