package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Colours of the launcher's Compose settings taken from the Material theme. */
object ThemeColors2 {
    /** The colour of the lines between preference rows. */
    @Composable
    fun dividerColor(): Color = MaterialTheme.colorScheme.outlineVariant
}
