// Stand-in for the adapter of the multi-type RecyclerView adapter library that DelegateManager and
// DelegateAdapter belong to (no registry here serves it): a list of items, each shown through the
// first added item delegate that takes it, in that delegate's layout.
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An item delegate: whether it takes an item, its layout, and how it binds an item. */
interface ItemViewDelegate<T> {
    fun bind(holder: EasyViewHolder, item: T, adapterPosition: Int)

    fun bindWithPayloads(holder: EasyViewHolder, item: T, adapterPosition: Int, payload: MutableList<Any>) =
        bind(holder, item, adapterPosition)

    fun getLayoutId(): Int

    fun isForViewType(item: T, position: Int): Boolean
}

open class MultiTypeAdapter(val data: List<*>) : RecyclerView.Adapter<EasyViewHolder>() {
    private val delegateManager = DelegateManager()
    private val delegates = ArrayList<ItemViewDelegate<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> addItemViewDelegate(delegate: ItemViewDelegate<T>): MultiTypeAdapter {
        delegates.add(delegate)
        delegateManager.addDelegate(object : DelegateAdapter {
            override fun isForViewType(item: Any?, position: Int) = delegate.isForViewType(item as T, position)

            override fun onBindViewHolder(holder: EasyViewHolder, item: Any?, position: Int) =
                delegate.bind(holder, item as T, position)

            override fun onBindViewHolder(holder: EasyViewHolder, item: Any?, position: Int, payloads: MutableList<Any>) =
                delegate.bindWithPayloads(holder, item as T, position, payloads)
        })
        return this
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = delegateManager.findViewType(data[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EasyViewHolder =
        EasyViewHolder.create(parent.context, parent, delegates[viewType].getLayoutId())

    override fun onBindViewHolder(holder: EasyViewHolder, position: Int) =
        delegateManager.dispatchBind(holder, data[position], position, null)

    override fun onBindViewHolder(holder: EasyViewHolder, position: Int, payloads: MutableList<Any>) =
        delegateManager.dispatchBind(holder, data[position], position, payloads)
}
