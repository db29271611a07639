/*
 * Binds a list of daily air readings into rows that show the weekday, the date, a min/max pair,
 * and a level label with an icon. The adapter-wide metricType picks which reading of each item
 * (aqi, pm25, pm10 or o3) fills the row, and setMetricType changes it and redraws all rows. On
 * bind, the chosen reading's average goes to WeatherDataManager, and the returned (level, label)
 * pair sets the label text and, by level number, the icon. The view holder inflates its own row
 * binding from the parent.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.weather.forecast.core.main.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemAirDetailBinding
import app.location.manager.WeatherDataManager
import com.chad.library.adapter4.BaseQuickAdapter

class AirDetailAdapter : BaseQuickAdapter<AirDetailItem, AirDetailAdapter.AirDetailViewHolder>() {

    @JvmField
    var metricType = 0

    fun setMetricType(v: Int) {
        this.metricType = v
        // Every visible row depends on metricType, so all of them are rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: AirDetailViewHolder,
        pos: Int,
        item: AirDetailItem?,
    ) {
        // A null item returns before anything is set, so the recycled row keeps its previous
        // content.
        val model = item ?: return
        holder.binding.tvWeek.text = formatWeekday(model.time, false)
        holder.binding.tvDate.text = formatDateSlash(model.time)

        // Only the last row hides its divider, and INVISIBLE still keeps the divider's space in
        // the layout.
        holder.binding.lineView.visibility =
            if (pos == items.size - 1) View.INVISIBLE else View.VISIBLE

        // Metric type 0 shows no min/max values
        holder.binding.tvValueMin.visibility =
            if (metricType == 0) View.GONE else View.VISIBLE
        holder.binding.tvValueMax.visibility =
            if (metricType == 0) View.GONE else View.VISIBLE

        // Stays null for a metricType outside 0 to 3, which skips the label and icon update and
        // leaves the recycled row's old ones in place.
        var levels: Pair<Int, String>? = null

        when (metricType) {
            0 -> {
                holder.binding.tvValueMin.text = ""
                holder.binding.tvValueMax.text = ""
                levels = WeatherDataManager.getUvLevels(model.aqi.average)
            }

            1 -> {
                // toInt truncates toward zero, so a min of 12.9 shows as 12.
                holder.binding.tvValueMin.text = model.pm25.min.toInt().toString()
                holder.binding.tvValueMax.text = model.pm25.max.toInt().toString()
                levels = WeatherDataManager.getPm25Levels(model.pm25.average)
            }

            2 -> {
                holder.binding.tvValueMin.text = model.pm10.min.toInt().toString()
                holder.binding.tvValueMax.text = model.pm10.max.toInt().toString()
                levels = WeatherDataManager.getPm10Levels(model.pm10.average)
            }

            3 -> {
                holder.binding.tvValueMin.text = model.o3.min.toInt().toString()
                holder.binding.tvValueMax.text = model.o3.max.toInt().toString()
                levels = WeatherDataManager.getWindLevels(model.o3.average)
            }
        }

        levels?.let {
            holder.binding.tvLevel.text = it.second
            // Levels 1..5 pick colour and icon; any other level only gets the first icon
            val resId = when (it.first) {
                2 -> {
                    holder.binding.tvLevel.setShapeColor("".parseColorOrWhite())
                    holder.binding.tvLevel.setTextColor("".parseColorOrWhite())
                    R.drawable.ic_air_level_2
                }

                3 -> {
                    holder.binding.tvLevel.setShapeColor("".parseColorOrWhite())
                    holder.binding.tvLevel.setTextColor("".parseColorOrWhite())
                    R.drawable.ic_air_level_3
                }

                4 -> {
                    holder.binding.tvLevel.setShapeColor("".parseColorOrWhite())
                    holder.binding.tvLevel.setTextColor("".parseColorOrWhite())
                    R.drawable.ic_air_level_4
                }

                5 -> {
                    holder.binding.tvLevel.setShapeColor("".parseColorOrWhite())
                    holder.binding.tvLevel.setTextColor("".parseColorOrWhite())
                    R.drawable.ic_air_level_5
                }

                1 -> {
                    holder.binding.tvLevel.setShapeColor("".parseColorOrWhite())
                    holder.binding.tvLevel.setTextColor("".parseColorOrWhite())
                    R.drawable.ic_air_level_1
                }

                else -> R.drawable.ic_air_level_1
            }
            holder.binding.ivLevel.setImageResource(resId)
        }
    }

    override fun onCreateViewHolder(
        c: Context,
        parent: ViewGroup,
        vt: Int,
    ): AirDetailViewHolder = AirDetailViewHolder(parent)

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    class AirDetailViewHolder(
        parent: ViewGroup,
        val binding: CoreItemAirDetailBinding = CoreItemAirDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false,
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
