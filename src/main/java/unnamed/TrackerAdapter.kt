/*
 * Adapts a list of ActionDialogData for a RecyclerView through BaseQuickAdapter. Each row sets a
 * background drawable, the title, and the jump text with an end-side icon. The jump text's colour
 * is chosen from the dark flag and whether the row is the first one.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ItemTrackerBinding

class TrackerAdapter(private val dark: Boolean = false)
	: BaseQuickAdapter<ActionDialogData, TrackerAdapter.TrackerViewHolder>() {

	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = TrackerViewHolder(parent)

	override fun onBindViewHolder(holder: TrackerViewHolder, position: Int, item: ActionDialogData?) {
		bindItem(holder, position, item)
	}

	private fun bindItem(holder: TrackerViewHolder, position: Int, item: ActionDialogData?) {
		// A null item leaves the row's views as they are, so a recycled holder keeps whatever it
		// showed before.
		if (item == null)
			return
		val binding = holder.binding
		binding.ivBannerBg.setImageDrawable(ContextCompat.getDrawable(context, item.bgRes))
		// The zeros leave the start, top and bottom drawables empty, and the relative call places
		// directionRes on the end side, which follows the layout direction.
		binding.tvJump.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.directionRes, 0)
		binding.tvBannerTitle.setText(item.title)
		binding.tvJump.setText(item.btnStr)
		binding.tvJump.setTextColor(if (dark)
			if (position == 0) "".parseColorOrWhite() else "".parseColorOrWhite()
		else
			if (position == 0) "".parseColorOrWhite() else "".parseColorOrWhite())
	}

	class TrackerViewHolder(
		parent: ViewGroup,
		val binding: ItemTrackerBinding = ItemTrackerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
	) : RecyclerView.ViewHolder(binding.root)
}
