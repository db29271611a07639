package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The heading of a group of preference rows; a null heading shows nothing. */
@Composable
fun PreferenceLayout(heading: String?, modifier: Modifier = Modifier) {
    if (heading != null) {
        Text(
            text = heading,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary,
            modifier = modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 8.dp),
        )
    }
}

/** A settings page: its heading, then its rows, shown disabled when [enabled] is false. */
@Composable
fun PreferenceLayout(heading: String?, modifier: Modifier = Modifier, enabled: Boolean, content: @Composable () -> Unit) {
    Column(modifier.verticalScroll(rememberScrollState())) {
        PreferenceLayout(heading)
        CompositionLocalProvider(CompositionLocals.localPreferencesDisabled provides !enabled, content = content)
    }
}
