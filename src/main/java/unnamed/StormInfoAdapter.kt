package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemStormInfoBinding

/** The storm info panel's cells: a label and its value each, in the order submitted. */
class StormInfoAdapter : RecyclerView.Adapter<StormInfoAdapter.Holder>() {
    private val items = ArrayList<Pair<String, Any?>>()

    fun submitList(list: List<Pair<String, Any?>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CoreItemStormInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvLabel.text = items[position].first
        holder.binding.tvValue.text = items[position].second?.toString() ?: ""
    }

    class Holder(val binding: CoreItemStormInfoBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The storm forecast page's name for the same panel adapter. */
typealias InfoAdapter = StormInfoAdapter
