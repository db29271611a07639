/*
 * Compose theming helpers in which the dark or light choice comes from the theme preference. When
 * that preference is automatic, the choice falls back to the system setting on Android P and
 * later, or to the wallpaper colors before that. TorritorTheme feeds the choice into a color
 * scheme built from ThemeProvider, and EdgeToEdge uses it to style the system bars.
 */
package unnamed

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.torritor.theme.ThemeProvider
import com.android.launcher3.Utilities

@Composable
fun ComponentActivity.EdgeToEdge() {
    val isDark = isSelectedThemeDark()
    val statusBarTransparent = MaterialTheme.colorScheme.background
        .copy(alpha = 0.95f)
        .toArgb()
    val statusBarContrastEnforced = MaterialTheme.colorScheme.onBackground.toArgb()

    // Re-applies edge-to-edge styling only when the dark flag changes; the navigation bar gets the
    // background color at 95% opacity, with onBackground as the light style's second scrim.
    LaunchedEffect(isDark) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.TRANSPARENT,
                Color.TRANSPARENT
            ) { isDark },
            navigationBarStyle = if (isDark) {
                SystemBarStyle.dark(statusBarTransparent)
            } else {
                SystemBarStyle.light(
                    statusBarTransparent,
                    statusBarContrastEnforced
                )
            }
        )
    }
}

@Composable
fun TorritorTheme(
    darkTheme: Boolean = isSelectedThemeDark(),
    content: @Composable () -> Unit,
) {
    val colorScheme = getColorScheme(darkTheme)
    val typography = appTypography()
    val shapes = appShapes()

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = typography,
        content = content,
    )
}

@Composable
fun getColorScheme(darkTheme: Boolean): ColorScheme {
    val context = LocalContext.current
    val prefs = preferenceManager()
    val wallpaperKey by prefs.themeColor.getAdapter().state
    val monetSettings by prefs.colorStyle.getAdapter().state

    // The two preference values serve only as remember keys: a change to either rereads the scheme
    // from ThemeProvider, and otherwise the scheme is reused across recompositions.
    val theme = remember(wallpaperKey, monetSettings) {
        ThemeProvider.INSTANCE[context].colorScheme
    }

    return ColorSchemeBuilder(theme, darkTheme)
}

@Composable
fun getWallpaperSupportsDarkTheme(): Boolean {
    val windowContext = LocalContext.current
    val wallpaperColors = WallpaperColorsCompat.INSTANCE[windowContext]
    // Seeded with the current value, then kept current by a listener that is removed when the
    // composable leaves or the colors object changes.
    var supportsDarkTheme by remember { mutableStateOf(wallpaperColors.supportsDarkTheme) }

    DisposableEffect(wallpaperColors) {
        val listener = WallpaperColorsCompat.ColorsListener {
            supportsDarkTheme = wallpaperColors.supportsDarkTheme
        }
        wallpaperColors.addOnChangeListener(listener)
        onDispose {
            wallpaperColors.removeOnChangeListener(listener)
        }
    }

    return supportsDarkTheme
}

@Composable
fun isAutoThemeDark(): Boolean {
    return if (Utilities.ATLEAST_P) {
        isSystemInDarkTheme()
    } else {
        getWallpaperSupportsDarkTheme()
    }
}

@Composable
fun isSelectedThemeDark(): Boolean {
    val state by preferenceManager().theme.getAdapter().state
    // Any value other than light or dark, including an unset one, means automatic.
    return when (state) {
        "light" -> false
        "dark" -> true
        else -> isAutoThemeDark()
    }
}
