package unnamed

import androidx.compose.runtime.Composable

/** The launcher's preference store for its Compose settings. */
object ThemeSettingsProvider {
    @Composable
    fun appPreferences(): PreferenceManager = preferenceManager()
}
