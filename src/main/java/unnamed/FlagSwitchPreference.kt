/*
 * Shows a switch whose checked state is one bit of an integer flag set, and writes a change back
 * by passing the whole updated integer to setFlags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun FlagSwitchPreference(
    flags: Int,
    setFlags: (Int) -> Unit,
    flag: Int,
    label: String,
    summary: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val checked = FlagUtil.hasFlag(flags, flag)
    // Keyed on flags so the lambda is rebuilt whenever the integer changes; a cached lambda would
    // write back an old flags value and reset other bits.
    val setChecked: (Boolean) -> Unit = remember(setFlags, flags, flag) {
        { newValue: Boolean ->
            setFlags(FlagUtil.setFlag(flags, flag, newValue))
        }
    }
    SwitchPreferenceContent(
        checked = checked,
        onCheckedChange = setChecked,
        label = label,
        summary = summary,
        enabled = enabled,
        onClick = onClick
    )
}
