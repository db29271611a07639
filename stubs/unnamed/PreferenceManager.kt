// Stand-in for the launcher's preference store (PreferenceManager of the Launcher3 fork "torritor",
// not rebuilt): the preferences that the project's files read, each kept in SharedPreferences, with
// the Compose adapter that shows a preference and writes the user's choice back.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.torritor.font.FontCache
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PreferenceManager private constructor(prefs: SharedPreferences) {
    /** The launcher theme: "light", "dark" or "system". */
    val theme = StringPref(prefs, "pref_launcherTheme", "system")
    /** The launcher's accent colour: the system's, the wallpaper's or a custom one. */
    val themeColor = StringPref(prefs, "pref_accentColor", "system_accent")
    /** The style of the palettes made from the accent colour. */
    val colorStyle = StringPref(prefs, "pref_colorStyle", "tonal_spot")
    /** Whether the home screen's panels take the custom alpha below. */
    val useCustomAlpha = BoolPref(prefs, "pref_useCustomAlpha", false)
    /** The custom alpha of the home screen's panels (0..1). */
    val customAlpha = FloatPref(prefs, "pref_customAlpha", 1f)
    /** Smartspace: whether its calendar can be chosen (else the Gregorian one is shown). */
    val originalCarousel = BoolPref(prefs, "pref_enableSmartspaceCalendarSelection", false)
    /** Smartspace: its calendar, "gregorian" or "persian". */
    val carouselStyle = StringPref(prefs, "pref_smartspaceCalendar", "gregorian")
    /** Smartspace: whether it shows the date. */
    val showDate = BoolPref(prefs, "pref_smartspaceShowDate", true)
    /** Smartspace: whether it shows the time. */
    val showTime = BoolPref(prefs, "pref_smartspaceShowTime", false)
    /** Smartspace: the clock's format, "system", "12_hour" or "24_hour". */
    val smartspaceTimeFormat = StringPref(prefs, "pref_smartspaceTimeFormat", "system")
    private val store = prefs

    /** Experimental: a font picker in the settings. */
    fun fontPickerPreference() = BoolPref(store, "pref_enableFontSelection", false)

    /** Experimental: calendar events in the smartspace. */
    fun smartspaceCalendarPreference() = BoolPref(store, "pref_smartspaceCalendar", false)

    /** Experimental: reload every icon when the launcher starts. */
    fun alwaysReloadIconsPreference() = BoolPref(store, "pref_alwaysReloadIcons", false)

    private lateinit var appContext: Context

    /** The store of the grid-dependent preferences, made on first use. */
    private val dataStore by lazy { PreferenceDataStoreFactory.create { appContext.preferencesDataStoreFile("preferences") } }

    /** Columns of the app drawer and of folders; unset, the grid option's own. */
    fun allAppsColumns() = GridOptionPreference({ it.numAllAppsColumns }, intPreferencesKey("pref_allAppsColumns"), dataStore) {}

    fun folderColumns() = GridOptionPreference({ it.numFolderColumns }, intPreferencesKey("pref_folderColumns"), dataStore) {}

    /** Icon sizes and label text sizes (factors of the grid's own), and whether labels show. */
    fun iconSizeFactor() = FloatPref(store, "pref_iconSizeFactor", 1f)
    fun allAppsIconSizeFactor() = FloatPref(store, "pref_allAppsIconSizeFactor", 1f)
    fun iconTextEnabled() = BoolPref(store, "pref_iconTextEnabled", true)
    fun iconTextSizeFactor() = FloatPref(store, "pref_iconTextSizeFactor", 1f)
    fun folderTextEnabled() = BoolPref(store, "pref_folderTextEnabled", true)
    fun folderTextSizeFactor() = FloatPref(store, "pref_folderTextSizeFactor", 1f)
    fun allAppsTextEnabled() = BoolPref(store, "pref_allAppsTextEnabled", true)
    fun allAppsTextSizeFactor() = FloatPref(store, "pref_allAppsTextSizeFactor", 1f)

    /** Whether a phone shows the taskbar. */
    fun enableTaskbarOnPhone() = BoolPref(store, "pref_enableTaskbarOnPhone", false)

    /** The handlers of a swipe up and down on the home screen, by name; "none" is no handler. */
    val swipeUpConfig = FlowPref(prefs, "pref_swipeUpConfig", "none") { k, d -> getString(k, d) ?: d }
    val swipeDownConfig = FlowPref(prefs, "pref_swipeDownConfig", "none") { k, d -> getString(k, d) ?: d }

    class FloatPref(private val prefs: SharedPreferences, val key: String, val defaultValue: Float) {
        fun get(): Float = prefs.getFloat(key, defaultValue)

        fun asType(): Float = get()
    }

    class BoolPref(private val prefs: SharedPreferences, val key: String, val defaultValue: Boolean) {
        fun get(): Boolean = prefs.getBoolean(key, defaultValue)

        fun set(value: Boolean) = prefs.edit().putBoolean(key, value).apply()

        fun asType(): Boolean = get()
    }

    class StringPref(private val prefs: SharedPreferences, val key: String, val defaultValue: String) {
        fun get(): String = prefs.getString(key, defaultValue) ?: defaultValue

        fun set(value: String) = prefs.edit().putString(key, value).apply()

        /** The preference as Compose state, following changes of the store while shown. */
        @Composable
        fun getAdapter(): PreferenceAdapter<String> {
            val adapter = remember(this) { PreferenceAdapter(mutableStateOf(get()), ::set) }
            DisposableEffect(this) {
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                    if (changed == key) adapter.state.value = get()
                }
                prefs.registerOnSharedPreferenceChangeListener(listener)
                onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
            }
            return adapter
        }
    }

    class IntPref(private val prefs: SharedPreferences, val key: String, val defaultValue: Int) {
        fun get(): Int = prefs.getInt(key, defaultValue)

        fun set(value: Int) = prefs.edit().putInt(key, value).apply()
    }

    /** A preference as a flow: its value now and after each change; [value] is its default. */
    class FlowPref<T>(
        private val prefs: SharedPreferences,
        val key: String,
        val value: T,
        private val read: SharedPreferences.(String, T) -> T,
    ) {
        fun get(): Flow<T> = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key) trySend(prefs.read(key, value))
            }
            prefs.registerOnSharedPreferenceChangeListener(listener)
            send(prefs.read(key, value))
            awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

    /** A font preference, stored as its font's name. */
    class FontPref(prefs: SharedPreferences, val key: String, defaultValue: FontCache.Font) {
        private val name = StringPref(prefs, key, defaultValue.displayName)

        /** The preference as Compose state, following the stored name. */
        @Composable
        fun getAdapter(): PreferenceAdapter<FontCache.Font> {
            val names = name.getAdapter()
            return remember(names.state.value) {
                PreferenceAdapter(mutableStateOf(FontCache.Font(names.state.value))) { names.onChange(it.displayName) }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PreferenceManager? = null

        fun getInstance(context: Context): PreferenceManager = instance ?: synchronized(this) {
            instance ?: PreferenceManager(
                context.applicationContext.getSharedPreferences("com.android.launcher3.prefs", Context.MODE_PRIVATE)
            ).also { instance = it; it.appContext = context.applicationContext }
        }
    }
}

/** A preference's value as state; [onChange] stores a new value. */
class PreferenceAdapter<T>(val state: MutableState<T>, private val set: (T) -> Unit) {
    fun onChange(value: T) {
        state.value = value
        set(value)
    }
}

@Composable
fun preferenceManager(): PreferenceManager = PreferenceManager.getInstance(LocalContext.current)
