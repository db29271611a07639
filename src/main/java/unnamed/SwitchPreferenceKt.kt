/*
 * Draws a settings row with a label, an optional summary and a Material 3 Switch in Compose. The
 * state-holder overloads read the holder's state and pass both the value and a change callback on
 * to SwitchPreferenceContent, which does the layout. The row and the Switch share one interaction
 * source, so they show the same press feedback. When an onClick handler is given, clicking the row
 * runs that handler and a divider appears before the switch. Without one, clicking the row toggles
 * the value.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SwitchPreference(
    adapter: BooleanStateHolder,
    label: String,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // The delegated read subscribes this composable to the holder's state, so a change recomposes
    // the row with the new checked value.
    val checked by adapter.state
    SwitchPreferenceContent(
        checked = checked,
        onCheckedChange = { adapter.onChange(it) },
        enabled = enabled,
        label = label,
        summary = summary,
        onClick = onClick,
        modifier = modifier
    )
}

/** A switch row with a description line, enabled unless its page's rows are disabled. */
@Composable
fun SwitchPreference(value: BooleanStateHolder, label: String, description: String?) =
    SwitchPreference(value, label, summary = description, enabled = !CompositionLocals.localPreferencesDisabled.current)

@Composable
fun SwitchPreferenceContent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // remember keeps this source the same across recompositions. Both the clickable row and the
    // Switch report their presses to it.
    val interactionSource = remember { MutableInteractionSource() }
    PreferenceSurface.Item(
        composableLabel = {
            Text(
                label
            )
        },
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(),
                enabled = enabled,
                onClick = {
                    invokeOnClick(onClick, onCheckedChange, checked)
                }
            ),
        composableContent = Modifier
            .fillMaxHeight()
            .padding(vertical = 16.dp)
            .padding(start = 16.dp),
        enabled = enabled,
        false,
        composableSummary = {
            summary?.let {
                Text(
                    it
                )
            }
        },
        composableWidget = {
            if (onClick != null) {
                // This thin vertical divider appears only when a separate row action exists. It
                // sets the switch apart from that action's click area.
                Spacer(
                    Modifier
                        .height(32.dp)
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(ThemeColors2.dividerColor())
                )
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(16.dp)
                    .height(24.dp),
                enabled = enabled,
                interactionSource = interactionSource
            )
        }
    )
}

/** Runs the explicit click handler if there is one, otherwise toggles the checked state. */
fun invokeOnClick(onClick: (() -> Unit)?, onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    if (onClick != null) {
        onClick()
    } else {
        // With no handler, checked = true gives onCheckedChange(false).
        onCheckedChange(!checked)
    }
}
