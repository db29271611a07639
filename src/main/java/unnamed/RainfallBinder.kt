package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * Only the background colour is bound; the rest of this layout does not change with the item.
 */
@Suppress("unused")
class RainfallBinder : MultiTypeAdapter.ItemBinder<ListItem, WeatherAdapter.RainfallHolder> {
    override fun bindItem(holder: WeatherAdapter.RainfallHolder, position: Int, item: ListItem?) {
        if (item is RainfallItem) {
            holder.binding.bgRainFall.z(item.getBackground().getColor())
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.RainfallHolder {
        return WeatherAdapter.RainfallHolder(parent)
    }
}
