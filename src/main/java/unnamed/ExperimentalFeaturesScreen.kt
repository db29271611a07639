/*
 * A Compose settings screen that shows four on/off switches in one group under a titled layout.
 * Three switches are backed by app preferences through asAppPrefAdapter, and the grid-size switch
 * is backed by grid preferences through asGridPrefAdapter. The whole layout is enabled unless the
 * composition local says preferences are disabled.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.launcher3.R

@Composable
fun ExperimentalFeaturesPreferences(modifier: Modifier = Modifier) {
    val gridPrefs = ThemePrefsProvider.gridPreferences()
    val appPrefs = ThemeSettingsProvider.appPreferences()

    // Reading current inside the composable makes the screen recompose when the provided value
    // changes. The value is negated because the local signals disabled.
    val enabled = !CompositionLocals.localPreferencesDisabled.current

    PreferenceLayout(
        stringResource(R.string.experimental_features_label),
        modifier,
        enabled,
    ) {
        // All four switches sit in a single group, in the order they appear on screen.
        PreferenceGroup {
            SwitchPreference(
                value = appPrefs.fontPickerPreference().asAppPrefAdapter(),
                label = stringResource(R.string.font_picker_label),
                description = stringResource(R.string.font_picker_description),
            )

            SwitchPreference(
                value = appPrefs.smartspaceCalendarPreference().asAppPrefAdapter(),
                label = stringResource(R.string.smartspace_calendar_label),
                description = stringResource(R.string.smartspace_calendar_description),
            )

            // This is the only switch taken from the grid preferences, so it must use the grid
            // adapter rather than the app one.
            SwitchPreference(
                value = gridPrefs.increaseMaxGridSizePreference().asGridPrefAdapter(),
                label = stringResource(R.string.workspace_increase_max_grid_size_label),
                description = stringResource(R.string.workspace_increase_max_grid_size_description),
            )

            SwitchPreference(
                value = appPrefs.alwaysReloadIconsPreference().asAppPrefAdapter(),
                label = stringResource(R.string.always_reload_icons_label),
                description = stringResource(R.string.always_reload_icons_description),
            )
        }
    }
}
