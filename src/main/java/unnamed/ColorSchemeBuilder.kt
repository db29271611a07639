package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The Material 3 colour scheme of the launcher's palettes, with the shades that Android's dynamic
 * colour gives each role (light: tone 40 for primary, 90 for its container; dark: tone 80 and 30).
 */
fun ColorSchemeBuilder(scheme: ColorScheme2, darkTheme: Boolean): ColorScheme {
    fun Map<Int, ColorIntModel>.shade(shade: Int) = Color(getValue(shade).color)
    val a1 = scheme.accent1
    val a2 = scheme.accent2
    val a3 = scheme.accent3
    val n1 = scheme.neutral1
    val n2 = scheme.neutral2
    return if (darkTheme) {
        darkColorScheme(
            primary = a1.shade(200), onPrimary = a1.shade(800),
            primaryContainer = a1.shade(700), onPrimaryContainer = a1.shade(100),
            secondary = a2.shade(200), onSecondary = a2.shade(800),
            secondaryContainer = a2.shade(700), onSecondaryContainer = a2.shade(100),
            tertiary = a3.shade(200), onTertiary = a3.shade(800),
            tertiaryContainer = a3.shade(700), onTertiaryContainer = a3.shade(100),
            background = n1.shade(900), onBackground = n1.shade(100),
            surface = n1.shade(900), onSurface = n1.shade(100),
            surfaceVariant = n2.shade(700), onSurfaceVariant = n2.shade(200),
            outline = n2.shade(400),
        )
    } else {
        lightColorScheme(
            primary = a1.shade(600), onPrimary = a1.shade(0),
            primaryContainer = a1.shade(100), onPrimaryContainer = a1.shade(900),
            secondary = a2.shade(600), onSecondary = a2.shade(0),
            secondaryContainer = a2.shade(100), onSecondaryContainer = a2.shade(900),
            tertiary = a3.shade(600), onTertiary = a3.shade(0),
            tertiaryContainer = a3.shade(100), onTertiaryContainer = a3.shade(900),
            background = n1.shade(10), onBackground = n1.shade(900),
            surface = n1.shade(10), onSurface = n1.shade(900),
            surfaceVariant = n2.shade(100), onSurfaceVariant = n2.shade(700),
            outline = n2.shade(500),
        )
    }
}
