/*
 * Draws a horizontal divider inset 16dp on each side plus optional extra indents; for example, a
 * startIndent of 8.dp gives a 24dp start inset.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun preferenceDivider(modifier: Modifier = Modifier, startIndent: Dp = 0.dp, endIndent: Dp = 0.dp) {
    HorizontalDivider(
        modifier = modifier.padding(start = 16.dp + startIndent, end = 16.dp + endIndent),
        color = ThemeColors2.dividerColor()
    )
}
