/*
 * Shows a list of string labels in a RecyclerView and tracks one selected position. Changing the
 * selection rebinds every row, so each row's text and colors are worked out again against the new
 * index.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemAirTypeBinding

class AirTypeAdapter : BaseListAdapter<String>() {
    @JvmField
    var selectedIndex = 0

    /**
     * Uses notifyDataSetChanged instead of notifying only the old and new rows, so every visible
     * row rebinds.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun bindAirType(holder: AirTypeViewHolder, position: Int, item: String?) {
        // A null item leaves the holder's previous text and colors in place.
        if (item == null) return
        holder.binding.tvType.text = item
        val isSelected = position == selectedIndex
        holder.binding.tvType.setAccentColor(if (isSelected) "".parseColorOrWhite().toInt() else "".parseColorOrWhite().toInt())
        holder.binding.tvType.setTextColor(if (isSelected) "".parseColorOrWhite().toInt() else "".parseColorOrWhite().toInt())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): AirTypeViewHolder = AirTypeViewHolder(parent)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: String?) = bindAirType(holder as AirTypeViewHolder, position, item)

    /**
     * The binding is inflated in a default argument from the parent's context, so callers pass
     * only the parent.
     */
    class AirTypeViewHolder(parent: ViewGroup, val binding: CoreItemAirTypeBinding = CoreItemAirTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
