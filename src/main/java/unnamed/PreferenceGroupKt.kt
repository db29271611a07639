/*
 * Draws settings rows on rounded tonal cards. PreferenceGroup wraps a Column of rows in one card.
 * Inside a lazy list, preferenceGroupItems first emits a header item with an optional spacer and a
 * title passed to PreferenceLayout. It then emits count rows, squaring the corners where rows
 * touch so the run looks like one card, with dividers between rows.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun PreferenceGroupItem(
    modifier: Modifier = Modifier,
    connectsAbove: Boolean = false,
    connectsBelow: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Corners that touch a neighbouring item are squared off
    val shape = remember(connectsAbove, connectsBelow) {
        // A middle row with both flags true gets 0.dp on all four corners. A lone row keeps 12.dp
        // on all of them.
        RoundedCornerShape(
            topStart = if (connectsAbove) 0.dp else 12.dp,
            topEnd = if (connectsAbove) 0.dp else 12.dp,
            bottomStart = if (connectsBelow) 0.dp else 12.dp,
            bottomEnd = if (connectsBelow) 0.dp else 12.dp,
        )
    }
    // The padding is added to the caller's modifier, so every group item is inset 16.dp
    // horizontally.
    Surface(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = shape,
        tonalElevation = 1.dp,
        shadowElevation = 0.dp,
        content = content,
    )
}

/** Preference rows shown together on one card. */
@Composable
fun PreferenceGroup(content: @Composable () -> Unit) {
    PreferenceGroupItem {
        Column { content() }
    }
}

internal fun LazyListScope.preferenceGroupItems(
    count: Int,
    hideSpacer: Boolean,
    showDividers: Boolean = true,
    dividerStartPadding: Dp = 0.dp,
    dividerEndPadding: Dp = 0.dp,
    title: (@Composable () -> String)? = null,
    key: ((index: Int) -> Any)? = null,
    contentType: (index: Int) -> Any? = { null },
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    item {
        if (!hideSpacer) {
            Spacer(Modifier.requiredHeight(8.dp))
        }
        // The title lambda is composable, so it is invoked inside this item. A null title passes
        // null to PreferenceLayout.
        val item = title?.invoke()
        PreferenceLayout(item)
    }
    items(
        count, key,
        contentType
    ) {
        // With count 3, row 0 connects only below, row 1 connects both ways, and row 2 connects
        // only above. With count 1 neither flag is set.
        PreferenceGroupItem(
            connectsAbove = it > 0,
            connectsBelow = it < count - 1
        ) {
            // Row 0 never gets a divider, so dividers only ever sit between rows.
            if (showDividers && it > 0) {
                preferenceDivider(startIndent = dividerStartPadding, endIndent = dividerEndPadding)
            }
            itemContent(it)
        }
    }
}
