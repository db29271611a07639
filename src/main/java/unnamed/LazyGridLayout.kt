/*
 * Works out how many fixed-width cells with spacing fit across the measured width. It publishes
 * that count as Compose state each time the modifier reports a new size.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class LazyGridLayout(
    private val cellWidth: Dp,
    private val spacing: Dp,
    private val density: Density
) {
    private val _columnCount = mutableIntStateOf(0)
    val columnCount: State<Int> get() = _columnCount

    @Composable
    fun sizeChangedModifier(): Modifier {
        return Modifier.onSizeChanged { updateColumns(it) }
    }

    private fun updateColumns(size: IntSize) {
        val cellWidthPx = with(density) { cellWidth.roundToPx() }
        val spacingPx = with(density) { spacing.roundToPx() }
        val availableWidth = size.width
        // The first cell needs no spacing; each further cell needs its width plus the spacing. For
        // example, width 1000, cell 300 and spacing 20 give 700 / 320 = 2, plus 1 = 3. The result
        // is never below 1.
        val colCount = (availableWidth - cellWidthPx).coerceAtLeast(0) / (cellWidthPx + spacingPx) + 1
        _columnCount.intValue = colCount
    }
}
