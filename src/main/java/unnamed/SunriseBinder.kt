package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * Sunrise card: binds the background colour plus the sunrise and sunset text. Items of any other
 * type leave the holder unchanged.
 */
@Suppress("unused")
class SunriseBinder : MultiTypeAdapter.ItemBinder<ListItem, WeatherAdapter.SunriseHolder> {
    override fun bindItem(holder: WeatherAdapter.SunriseHolder, position: Int, item: ListItem?) {
        if (item is SunriseSunset) {
            holder.binding.tvBgSunrise.z(item.getBackground().getColor())
            holder.binding.tvSunrise.text = item.getSunrise()
            holder.binding.tvSunset.text = item.getSunset()
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.SunriseHolder {
        return WeatherAdapter.SunriseHolder(parent)
    }
}
