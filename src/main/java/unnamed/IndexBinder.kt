/*
 * Fills the index card from a DailyDetail. The card takes its background color from the item, and
 * rain_pop, humidity, visibility, wind_speed, pressure and cloud_cover are copied unformatted into
 * six text views. Items of any other type leave the holder unchanged.
 */
package unnamed

import android.content.Context
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.view.ViewGroup

@Suppress("unused")
class IndexBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, WeatherAdapter.IndexHolder> {
    override fun onBind(holder: WeatherAdapter.IndexHolder, position: Int, item: ListItem?) {
        if (item is DailyDetail) {
            holder.binding.tvBgIndex.setSolidColor(item.getBackground().getColor())
            holder.binding.tvRainfall.text = item.rain_pop
            holder.binding.tvHumidity.text = item.humidity
            holder.binding.tvVisible.text = item.visibility
            holder.binding.tvWind.text = item.wind_speed
            holder.binding.tvPressure.text = item.pressure
            holder.binding.tvCloud.text = item.cloud_cover
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.IndexHolder {
        return WeatherAdapter.IndexHolder(parent)
    }
}
