/*
 * Binds the rainfall card. The only value that comes from the RainfallItem is the background
 * color; the rest of the layout stays as RainfallHolder inflated it.
 */
package unnamed

import android.content.Context
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.view.ViewGroup

@Suppress("unused")
class RainfallBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, WeatherAdapter.RainfallHolder> {
    override fun onBind(holder: WeatherAdapter.RainfallHolder, position: Int, item: ListItem?) {
        if (item is RainfallItem) {
            holder.binding.bgRainFall.setSolidColor(item.getBackground().getColor())
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.RainfallHolder {
        return WeatherAdapter.RainfallHolder(parent)
    }
}
