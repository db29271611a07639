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
}
