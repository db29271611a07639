/*
 * Binds the sunrise card from a SunriseSunset item. It sets the background color and copies the
 * sunrise and sunset strings unchanged into their text views. Items of any other type leave the
 * holder unchanged.
 */
package unnamed

import android.content.Context
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.view.ViewGroup

@Suppress("unused")
class SunriseBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, WeatherAdapter.SunriseHolder> {
    override fun onBind(holder: WeatherAdapter.SunriseHolder, position: Int, item: ListItem?) {
        if (item is SunriseSunset) {
            holder.binding.tvBgSunrise.setSolidColor(item.getBackground().getColor())
            holder.binding.tvSunrise.text = item.sunrise
            holder.binding.tvSunset.text = item.sunset
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.SunriseHolder {
        return WeatherAdapter.SunriseHolder(parent)
    }
}
