package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The grid preferences for the launcher's Compose settings. */
object ThemePrefsProvider {
    @Composable
    fun gridPreferences(): GridPreferences = GridPreferences.get(LocalContext.current)
}
