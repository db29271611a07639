package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.android.launcher3.InvariantDeviceProfile.GridOption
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

    /** The home screen's grid: rows, columns and hotseat icons. */
    fun rows() = PreferenceManager.IntPref(prefs, "pref_workspaceRows", 5)

    fun columns() = PreferenceManager.IntPref(prefs, "pref_workspaceColumns", 4)

    fun hotseatColumns() = PreferenceManager.IntPref(prefs, "pref_hotseatColumns", 4)

    /** The folders' rows; unset (-1), the grid option's own. */
    fun folderRows() = GridIntPref(prefs, "pref_folderRows") { it.numFolderRows }

    class GridIntPref(private val prefs: SharedPreferences, val key: String, private val default: (GridOption) -> Int) {
        fun valueFor(grid: GridOption): Int = prefs.getInt(key, -1).takeIf { it != -1 } ?: default(grid)
    }

    class LabelStore(private val prefs: SharedPreferences) {
        operator fun get(key: ComponentKey): String? = prefs.getString(key.toString(), null)
    }

    companion object {
        private val INSTANCE = MainThreadInitializedObject(::GridPreferences)

        fun get(context: Context): GridPreferences = INSTANCE.get(context)
    }
}
