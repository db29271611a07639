/*
 * Compose UI for picking one option from a row of chips inside a preference surface.
 * WebSearchProvider builds the options from RetrofitApi.baseUrl, ListPreferenceChips reads the
 * current value from a BooleanStateHolder and sends taps back to its onChange, and ChipRow draws
 * one IndexedChip per entry. No selection state is kept here, so a chip shows as selected only
 * after the holder's state changes and the row recomposes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.launcher3.R

@Composable
fun ListPreferenceChips(
    adapter: BooleanStateHolder,
    entries: List<ChipEntry>,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Reading state through the delegate subscribes this composable, so a change recomposes the
    // chips with the new selection.
    val value by adapter.state
    ChipRow(
        entries = entries,
        selected = value,
        onValueChange = adapter::onChange,
        modifier = modifier,
        label = label,
        enabled = enabled
    )
}


@Composable
fun ChipRow(
    entries: List<ChipEntry>,
    selected: Any?,
    onValueChange: (Any?) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {

    PreferenceSurface(
        title = {
            Text(label)
        },
        modifier = modifier,
        contentModifier = Modifier
            .fillMaxHeight()
            .padding(0.dp, 16.dp)
            .padding(start = 16.dp),
        enabled = enabled,
        applyPaddings = false,
        description = {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                for (entry in entries) {
                    val text = entry.label()
                    // Compares with equals against the held value, and if no entry matches, no
                    // chip shows as selected.
                    val isSelected = entry.value == selected
                    IndexedChip(
                        label = text,
                        selected = isSelected,
                        onClick = { onValueChange(entry.value) }
                    )
                }
            }
        },
    )
}


@Composable
fun WebSearchProvider(
    adapter: BooleanStateHolder,
    modifier: Modifier = Modifier,
) {

    // Built once per composition with no keys. The label lambda calls stringResource later, when
    // each chip is drawn, so only the list itself is cached.
    val entries = remember {
        RetrofitApi.baseUrl.map {
            ChipEntry(it) {
                stringResource(it.port)
            }
        }
    }

    ListPreferenceChips(
        adapter = adapter,
        entries = entries,
        label = stringResource(R.string.allapps_web_suggestion_provider_label),
        modifier = modifier
    )
}
