/*
 * Provides Compose icon buttons. ClickableVectorIcon turns an ImageVector into a painter and hands
 * off to ClickableIcon, which wraps an Icon in an IconButton and fades its tint when disabled.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
fun ClickableIcon(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = LocalContentColor.current
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        // The alpha is animated rather than set, so toggling enabled fades the icon between the
        // tint's own alpha and 0.38 instead of jumping. The colour channels stay unchanged.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = tint.copy(
                alpha = animateFloatAsState(
                    if (enabled) tint.alpha else 0.38f,
                    label = ""
                ).value
            )
        )
    }
}

@Composable
fun ClickableVectorIcon(
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = LocalContentColor.current
) {
    ClickableIcon(
        rememberVectorPainter(imageVector),
        onClick,
        modifier,
        enabled,
        tint
    )
}
