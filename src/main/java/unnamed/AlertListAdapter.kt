/*
 * Binds alert records into list rows. onCreateViewHolder inflates a fresh row binding for each
 * holder, and onBindViewHolder casts the holder and hands it to bindViewHolder. bindViewHolder
 * fills the title, the content and the end date from the record's first area. A null record, or
 * one with no areas, returns early and leaves the row's views as they were.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemAlertBinding
import weather.net.bean.AlertRecord

class AlertListAdapter : BaseListAdapter<AlertRecord>() {


    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    inner class AlertViewHolder(
        parent: ViewGroup,
        val binding: CoreItemAlertBinding = CoreItemAlertBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AlertViewHolder {
        return AlertViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: AlertRecord?
    ) {
        // The cast holds because onCreateViewHolder only ever creates AlertViewHolder instances.
        bindViewHolder(holder as AlertViewHolder, position, item)
    }

    fun bindViewHolder(holder: AlertViewHolder, position: Int, dci: AlertRecord?) {
        if (dci == null) {
            return
        }
        if (dci.area.isEmpty()) {
            return
        }
        // Only the first area is shown, and any further areas are ignored.
        val area = dci.area[0]

        holder.binding.tvTitle.setText(dci.description.localized)
        // Falls back to the summary when the area has no text of its own
        holder.binding.tvContent.setText(if (!area.text.isNullOrEmpty()) area.text else area.summary)
        // The date comes from the area's end time, not its start.
        holder.binding.tvDate.setText(formatDateMinute(area.epochEndTime))

        // Only the last item shows the bottom margin
        holder.binding.lastBottomMargin.visibility =
            if (position == items.size - 1) View.VISIBLE else View.GONE
    }
}
