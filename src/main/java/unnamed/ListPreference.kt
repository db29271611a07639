package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A settings row showing the chosen entry's label; a tap lists the entries in a dialog, and the one
 * picked is stored through the adapter.
 */
@Composable
fun <T> ListPreference(adapter: PreferenceAdapter<T>, entries: List<ChipEntry<T>>, label: String) {
    var open by remember { mutableStateOf(false) }
    val selected = entries.firstOrNull { it.key == adapter.state.value }
    PreferenceSurface(
        title = { Text(label) },
        modifier = Modifier.clickable { open = true },
        description = { if (selected != null) Text(selected.label()) },
    )
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            confirmButton = {},
            title = { Text(label) },
            text = {
                Column {
                    for (entry in entries) {
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable {
                                adapter.onChange(entry.key)
                                open = false
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = entry === selected, onClick = null)
                            Text(entry.label())
                        }
                    }
                }
            },
        )
    }
}
