package unnamed

import android.content.Context
import android.content.SharedPreferences

/** Named string flags kept in the app's SharedPreferences (the switches that SearchProviderPrefs reads). */
class PreferenceStore(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("preference_store", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun contains(key: String): Boolean = prefs.contains(key)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun clear() = prefs.edit().clear().apply()
}
