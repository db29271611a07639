package unnamed

import android.content.Context

/** The SDK's debug-flag preferences: named flags kept in the file [SearchProviderPrefs.fileName]. */
class PreferenceStore(context: Context) {

    private val prefs = context.getSharedPreferences(SearchProviderPrefs.fileName, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun contains(key: String): Boolean = prefs.contains(key)

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private val flags by lazy { PrefsStore.forName("comm_sp") }

        /** Whether the first-screen show event ("s_firstscreen") went out; it goes once per install. */
        @JvmStatic
        fun isTrackSFirstscreen(): Boolean = flags.getBoolean("track_s_firstscreen", false)

        @JvmStatic
        fun setTrackSFirstscreen(value: Boolean) = flags.put("track_s_firstscreen", value)
    }
}
