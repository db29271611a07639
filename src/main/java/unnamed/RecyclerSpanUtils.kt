/*
 * Helpers for grid layouts. installSpanSizeLookup wraps a GridLayoutManager's current
 * SpanSizeLookup so that fn decides each position's span with the original lookup still available.
 * setFullSpan2 makes a staggered-grid item span every column.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecyclerSpanUtils {
    fun installSpanSizeLookup(recyclerView: RecyclerView, fn: (RecyclerView.LayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int) {
        val layoutManager = recyclerView.layoutManager
        // Any other layout manager, or a missing one, is left unchanged.
        if (layoutManager is GridLayoutManager) {
            val originalSpanSizeLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = SpanSizeWrapper(fn, layoutManager, originalSpanSizeLookup)
            layoutManager.spanCount = layoutManager.spanCount
        }
    }

    fun setFullSpan2(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        // Items under other layout params are ignored.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.setFullSpan(true)
        }
    }
}
