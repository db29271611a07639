/*
 * Gives a MultiTypeAdapter a single row layout. The constructor registers one ItemViewDelegate
 * that accepts every item. Its bind calls, with or without payloads, go to the subclass's
 * bindItem.
 */
package unnamed

/**
 * Recyclerview多Item复杂类型：基类封装
 *
 * data:数据源(必须)
 * layoutId：xml
 */
abstract class BaseAdapterItemBinder<T>(data: List<T>, var layoutId: Int) : MultiTypeAdapter(data) {
    init {
        // This delegate is the only one registered here. Because isForViewType returns true, every
        // row is laid out with layoutId.
        this.addItemViewDelegate(object : ItemViewDelegate<T> {
            override fun bind(holder: EasyViewHolder, item: T, adapterPosition: Int) {
                bindItem(holder, item, adapterPosition)
            }

            override fun bindWithPayloads(
                holder: EasyViewHolder,
                item: T,
                adapterPosition: Int,
                payload: MutableList<Any>
            ) {
                bindItemWithPayloads(holder, item, adapterPosition, payload)
            }

            override fun getLayoutId(): Int {
                // layoutId is read on each call rather than captured, so a value set after
                // construction is what later calls return.
                return this@BaseAdapterItemBinder.layoutId
            }

            override fun isForViewType(item: T, position: Int): Boolean {
                return true
            }
        })
    }

    /**
     * 绑定数据
     */
    abstract fun bindItem(holder: EasyViewHolder, item: T, adapterPosition: Int)

    open fun bindItemWithPayloads(
        holder: EasyViewHolder,
        item: T,
        adapterPosition: Int,
        payload: MutableList<Any>
    ) {
        // By default the payload is ignored and the row gets a full rebind. Override this to apply
        // partial updates.
        bindItem(holder, item, adapterPosition)
    }
}
