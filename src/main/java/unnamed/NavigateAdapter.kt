package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemHomeNavigateBinding

/**
 * HomeFragment's bottom tab bar: one NavigateEntity per tab, its name and its checked or default
 * icon, and the storm count badge on the tab that has one.
 */
class NavigateAdapter : BaseListAdapter<NavigateEntity>() {

    class NavigateViewHolder(val binding: CoreItemHomeNavigateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NavigateViewHolder {
        val binding = CoreItemHomeNavigateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NavigateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: NavigateEntity?) {
        val entity = item ?: return
        val binding = (holder as NavigateViewHolder).binding
        binding.tvName.text = entity.name
        binding.tvName.isSelected = entity.isChecked
        binding.ivIcon.setImageResource(if (entity.isChecked) entity.checkedRes else entity.defaultRes)
        if (entity.stormCount > 0) binding.stvStormCount.show() else binding.stvStormCount.hide()
        binding.stvStormCount.text = entity.stormCount.toString()
    }
}
