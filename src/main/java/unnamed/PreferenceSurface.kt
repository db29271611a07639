package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One row of the launcher's Compose settings: an optional widget at the start, the title with its
 * description under it, and an optional widget at the end. A disabled row is drawn faded.
 */
@Composable
fun PreferenceSurface(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    description: @Composable () -> Unit = {},
    startWidget: (@Composable () -> Unit)? = null,
    widgetContainer: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    applyPaddings: Boolean = true,
    horizontalPadding: Dp = 16.dp,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .then(if (applyPaddings) Modifier.padding(horizontal = horizontalPadding, vertical = 16.dp) else Modifier)
            .alpha(if (enabled) 1f else 0.38f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (startWidget != null) {
            startWidget()
            Spacer(Modifier.requiredWidth(horizontalPadding))
        }
        Column(
            modifier = Modifier.weight(1f).then(contentModifier),
            verticalArrangement = Arrangement.Center,
        ) {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
                ProvideTextStyle(MaterialTheme.typography.titleMedium) { title() }
            }
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                ProvideTextStyle(MaterialTheme.typography.bodyMedium) { description() }
            }
        }
        if (widgetContainer != null) {
            Spacer(Modifier.requiredWidth(horizontalPadding))
            widgetContainer()
        }
    }
}

/** The row's other forms: a switch or chip row ([Item]) and an app row ([Entry]). */
object PreferenceSurface {
    @Composable
    fun Item(
        composableLabel: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        composableContent: Modifier = Modifier,
        enabled: Boolean = true,
        applyPaddings: Boolean = true,
        composableSummary: @Composable () -> Unit = {},
        composableWidget: (@Composable () -> Unit)? = null,
    ) = PreferenceSurface(
        title = composableLabel,
        modifier = modifier,
        contentModifier = composableContent,
        description = composableSummary,
        widgetContainer = composableWidget,
        enabled = enabled,
        applyPaddings = applyPaddings,
    )

    @Composable
    fun Entry(
        title: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        startActionEnd: Dp = 16.dp,
        endAction: (@Composable () -> Unit)? = null,
    ) = PreferenceSurface(
        title = title,
        modifier = modifier,
        widgetContainer = endAction,
        horizontalPadding = startActionEnd,
    )
}
