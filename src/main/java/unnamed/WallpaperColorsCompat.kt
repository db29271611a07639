package unnamed

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.launcher3.util.MainThreadInitializedObject

/** The home wallpaper's colours: whether they suit a dark theme, telling listeners when they change. */
class WallpaperColorsCompat(context: Context) {
    fun interface ColorsListener {
        fun onColorsChanged()
    }

    private val wallpaperManager = context.getSystemService(WallpaperManager::class.java)
    private val listeners = mutableListOf<ColorsListener>()

    var supportsDarkTheme = readSupportsDarkTheme()
        private set

    private val colorsChanged = WallpaperManager.OnColorsChangedListener { _, which ->
        if (which and WallpaperManager.FLAG_SYSTEM != 0) {
            supportsDarkTheme = readSupportsDarkTheme()
            listeners.toList().forEach { it.onColorsChanged() }
        }
    }

    fun addOnChangeListener(listener: ColorsListener) {
        if (listeners.isEmpty()) {
            wallpaperManager?.addOnColorsChangedListener(colorsChanged, Handler(Looper.getMainLooper()))
        }
        listeners.add(listener)
    }

    fun removeOnChangeListener(listener: ColorsListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) wallpaperManager?.removeOnColorsChangedListener(colorsChanged)
    }

    private fun readSupportsDarkTheme(): Boolean {
        val colors = wallpaperManager?.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return false
        return colors.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_THEME != 0
    }

    companion object {
        @JvmField
        val INSTANCE = MainThreadInitializedObject(::WallpaperColorsCompat)
    }
}
