/*
 * Shows a preference row whose value is the chosen font's display name, drawn in that font;
 * tapping the row opens a font-selection route keyed by the preference's key.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.torritor.font.FontCache

@Composable
fun FontPreference(
    fontPref: PreferenceManager.FontPref,
    label: String,
    modifier: Modifier = Modifier,
) {
    val navController = LocalNavController.current
    // Remembered against navController and fontPref, so the same click lambda is kept across
    // recompositions until either of them changes.
    val navigateToFontSelection =
        remember(navController, fontPref) {
            {
                // The route carries fontPref.key, so the selection screen can tell which
                // preference to edit.
                navController.navigate("fontSelection/${fontPref.key}")
            }
        }

    PreferenceSurface(
        title = { Text(label) },
        modifier = modifier.clickable(onClick = navigateToFontSelection),
        widgetContainer = {
            fontPref.getAdapter().state.value.let { state: FontCache.Font ->
                Text(
                    text = state.displayName,
                    fontFamily = state.fontFamily,
                )
            }
        },
    )
}
