/*
 * A SpanSizeLookup that passes every getSpanSize call to fn with the manager, the wrapped lookup
 * and the position, so fn can defer to the original.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanSizeWrapper(
    private val fn: (RecyclerView.LayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int,
    private val manager: RecyclerView.LayoutManager,
    private val lookup: GridLayoutManager.SpanSizeLookup?
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Requires a non-null lookup at construction; otherwise every call throws.
        return fn(manager, lookup!!, position)
    }
}
