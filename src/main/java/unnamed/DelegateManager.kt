/*
 * Routes list items to delegate adapters in the order they were registered. findViewType and
 * dispatchBind each pick the first delegate whose isForViewType accepts the item and position, and
 * getDelegate maps a view type back to its delegate.
 */
package unnamed

import android.util.SparseArray

class DelegateManager {

    @JvmField
    var delegates = SparseArray<DelegateAdapter>()

    fun addDelegate(delegate: DelegateAdapter): DelegateManager {
        // The view type is the count before insertion, so the first delegate gets 0, the second
        // gets 1, and the keys stay dense.
        val viewType = delegates.size()
        delegates.put(viewType, delegate)
        return this
    }

    fun dispatchBind(
        holder: EasyViewHolder,
        item: Any?,
        position: Int,
        payloads: List<Any>?
    ) {
        for (i in 0 until delegates.size()) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                if (payloads.isNullOrEmpty()) {
                    delegate.onBindViewHolder(holder, item, position)
                } else {
                    delegate.onBindViewHolder(holder, item, position, payloads)
                }
                return
            }
        }
    }

    fun getDelegate(viewType: Int): DelegateAdapter = delegates[viewType]!!

    fun getDelegateCount(): Int = delegates.size()

    fun findViewType(item: Any?, position: Int): Int {
        for (i in 0 until delegates.size()) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i)
            }
        }
        // When no delegate matches, the result falls back to view type 0, which is the first
        // delegate added.
        return 0
    }
}
