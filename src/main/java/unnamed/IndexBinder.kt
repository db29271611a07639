package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * Details card. Text is bound only when the item is DailyDetail, and each field is shown as the
 * item returns it. Other items leave the recycled text in place.
 */
@Suppress("unused")
class IndexBinder : MultiTypeAdapter.ItemBinder<ListItem, WeatherAdapter.IndexHolder> {
    override fun bindItem(holder: WeatherAdapter.IndexHolder, position: Int, item: ListItem?) {
        if (item is DailyDetail) {
            holder.binding.tvBgIndex.z(item.getBackground().getColor())
            holder.binding.tvRainfall.text = item.getRainPop()
            holder.binding.tvHumidity.text = item.getHumidity()
            holder.binding.tvVisible.text = item.getVisibility()
            holder.binding.tvWind.text = item.getWindSpeed()
            holder.binding.tvPressure.text = item.getPressure()
            holder.binding.tvCloud.text = item.getCloudCover()
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.IndexHolder {
        return WeatherAdapter.IndexHolder(parent)
    }
}
