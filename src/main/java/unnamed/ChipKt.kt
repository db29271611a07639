/*
 * Draws a rounded, clickable text chip whose selected look is driven by a progress value from 0 to
 * 1, plus two wrappers that work out that value. IndexedChip compares a continuous position with
 * the chip's own index, and AnimatedChip animates between 0 and 1 from a boolean. Both hand the
 * result to Chip, which uses it for fill opacity, border fade and text colour.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue

@Composable
fun IndexedChip(
    label: String,
    value: Float,
    index: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Distance from the index, clamped to 0..1 and inverted: value 2.3 at index 2 gives 0.7, and
    // value 4 at index 2 gives 0.
    val progress = (1f - (value - index).absoluteValue.coerceIn(0f, 1f))
    Chip(label, progress, modifier, onClick)
}

@Composable
fun Chip(
    label: String,
    progress: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // One shape is shared by clip and border so the fill and the outline keep the same corners.
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.secondaryContainer.copy(alpha = progress))
            .border(
                width = 1.dp,
                shape = shape,
                color = MaterialTheme.colorScheme.outline.let { it.copy(alpha = it.alpha * (1f - progress)) },
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // At progress 0 the text uses the onBackground colour, and at 1 it uses the primary
        // colour, blending linearly in between.
        androidx.compose.material3.Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = lerp(
                MaterialTheme.colorScheme.onBackground,
                MaterialTheme.colorScheme.primary,
                progress
            )
        )
    }
}

@Composable
fun AnimatedChip(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The target is either 0 or 1, and the chip passes through the intermediate fractions while
    // the animation runs.
    val fraction by animateFloatAsState(targetValue = if (checked) 1f else 0f, label = "")
    Chip(label, fraction, modifier, onClick)
}
