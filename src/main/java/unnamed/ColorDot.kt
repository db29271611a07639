/*
 * Draws a 30 dp circular swatch for a color preference entry. Both its light and dark values are
 * resolved through the current Android context, and one is picked by the selected theme's
 * darkness. When the light value is zero, a neutral circle with an icon is drawn instead.
 * ColorCircle and DefaultColorDot use the same size and clip, so either fills the same space.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.HdrAuto
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun ColorDot(entry: ColorPreferenceEntry, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Both values are resolved on every composition, even though only one is shown.
    val lightColorRgba = entry.lightColor.invoke(context)
    val darkColorRgba = entry.darkColor.invoke(context)

    // In a dark theme the dark value is used, but it is only drawn when the light value is
    // non-zero.
    val color = if (isSelectedThemeDark()) darkColorRgba else lightColorRgba

    // The light color alone decides whether a color is set at all
    if (lightColorRgba != 0) ColorCircle(Color(color), modifier) else DefaultColorDot(modifier)
}

@Composable
fun ColorCircle(color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(30.dp)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
fun DefaultColorDot(modifier: Modifier = Modifier) {
    // The surface-variant background and on-surface-variant tint make the placeholder follow the
    // Material theme, not any stored color.
    Box(
        modifier = modifier
            .size(30.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Rounded.HdrAuto,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
