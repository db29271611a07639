/*
 * Builds the theme choices and shows them as a list preference bound to the theme setting.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.launcher3.R
import com.android.launcher3.Utilities

/**
 * Evaluated once, when the file's top-level values are first loaded, so the filter runs then. Each
 * label is resolved later, during composition, and the system entry's text depends on whether the
 * device runs P or newer.
 */
val themeEntries: List<ChipEntry<String>> = sequenceOf(
    ChipEntry("light", label = { stringResource(R.string.theme_light) }),
    ChipEntry("dark", label = { stringResource(R.string.theme_dark) }),
    ChipEntry(
            "system",
            label = {
                stringResource(
                        if (Utilities.ATLEAST_P) {
                            R.string.theme_system_default
                        } else {
                            R.string.theme_follow_wallpaper
                        }
                )
            }
    )
)
        .filter(ChipEntry<String>::isThemeEntryAvailable)
        .toList()

@Composable
fun ThemePreference() {
    // The selected key is read and written through the theme adapter.
    ListPreference(
                    adapter = preferenceManager().theme.getAdapter(),
                    entries = themeEntries,
                    label = stringResource(R.string.theme_label)
            )
}

// The "system" entry is only offered on O MR1 and newer.
private val ChipEntry<String>.isThemeEntryAvailable
    get() = key != "system" || Utilities.ATLEAST_O_MR1
