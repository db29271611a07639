package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ItemHeartStatusBinding

/**
 * The heart-state choices of StatusDialog; the chosen one is shown selected, and a tap reports
 * the adapter, the row and its position.
 */
class HeartStatusAdapter : RecyclerView.Adapter<HeartStatusAdapter.Holder>() {
    val items = mutableListOf<HeartStatusItem>()
    private var onItemClick: ((HeartStatusAdapter, View, Int) -> Unit)? = null

    class Holder(val binding: ItemHeartStatusBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<HeartStatusItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (HeartStatusAdapter, View, Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemHeartStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvStatus.text = item.text
        holder.binding.tvStatus.isSelected = item.isSelected
        holder.binding.root.setOnClickListener { v ->
            onItemClick?.invoke(this, v, holder.bindingAdapterPosition)
        }
    }
}
