package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemHurricaneInfoBinding

/**
 * The active storms inside the weather list's hurricane card: each row shows a storm's status,
 * name, wind speed and location; WeatherAdapter opens the storm map on a tap.
 */
class HurricaneListAdapter : BaseQuickAdapter<StormContent, HurricaneListAdapter.Holder>() {

    class Holder(val binding: CoreItemHurricaneInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
        return Holder(CoreItemHurricaneInfoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int, item: StormContent?) {
        if (item == null) return
        holder.binding.tvHurricaneType.text = item.status
        holder.binding.tvHurricaneName.text = item.name
        holder.binding.tvHurricaneSpeed.text = item.speed
        holder.binding.tvHurricaneLocation.text = item.location
    }
}
