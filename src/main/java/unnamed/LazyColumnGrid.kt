/*
 * Lays out a lazy list as a vertical grid: each lazy item is one Row of itemsPerRow equally
 * weighted cells separated by fixed-width spacers, with a fixed-height spacer between rows. The
 * list-based overload forwards to the count-based one and looks up each element by its index.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun LazyListScope.verticalGridItems(
    modifier: Modifier,
    itemCount: Int,
    itemsPerRow: Int,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    itemContent: @Composable GridItemScope.(Int) -> Unit,
) {
    // Returns without adding any items when itemsPerRow is 0, which also avoids dividing by zero
    // below.
    if (itemsPerRow == 0) return
    // Rounds up: 7 items at 3 per row give 6/3+1 = 3 rows; with 0 items the truncating division
    // still gives 1 row made only of spacers.
    items(
        count = (itemCount - 1) / itemsPerRow + 1,
    ) { rowNumber ->
        // Padding
        if (rowNumber != 0) {
            Spacer(Modifier.height(verticalSpacing))
        }
        // Row
        val scope = GridRowIndex(rowNumber)
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            repeat(itemsPerRow) { column ->
                if (column != 0) {
                    Spacer(Modifier.requiredWidth(horizontalSpacing))
                }
                // For example, row 2, column 1 at 3 per row gives item 7.
                val itemNumber = rowNumber * itemsPerRow + column
                if (itemNumber < itemCount) {
                    Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        itemContent(scope, itemNumber)
                    }
                } else {
                    // Empty cells in the last row keep the same weight, so filled cells stay as
                    // wide as in full rows.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

fun <T> LazyListScope.verticalGridItems(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemsPerRow: Int,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    itemContent: @Composable GridItemScope.(Int, T) -> Unit,
) {
    verticalGridItems(
        modifier = modifier,
        itemCount = items.size,
        itemsPerRow = itemsPerRow,
        horizontalSpacing = horizontalSpacing,
        verticalSpacing = verticalSpacing,
    ) {
        itemContent(it, items[it])
    }
}
