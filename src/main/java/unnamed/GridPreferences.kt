package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.android.launcher3.util.ComponentKey
import com.android.launcher3.util.MainThreadInitializedObject

/**
 * The launcher's grid preferences; here the custom app labels, kept per component and user.
 */
class GridPreferences private constructor(context: Context) {

    val store = LabelStore(context.getSharedPreferences("grid_preferences", Context.MODE_PRIVATE))

    /** Experimental: grids larger than the device profile's largest. */
    private val prefs = context.getSharedPreferences("grid_preferences", Context.MODE_PRIVATE)

    fun increaseMaxGridSizePreference() = PreferenceManager.BoolPref(prefs, "pref_increaseMaxGridSize", false)

    class LabelStore(private val prefs: SharedPreferences) {
        operator fun get(key: ComponentKey): String? = prefs.getString(key.toString(), null)
    }

    companion object {
        private val INSTANCE = MainThreadInitializedObject(::GridPreferences)

        fun get(context: Context): GridPreferences = INSTANCE.get(context)
    }
}
