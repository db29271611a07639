package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * Feedback card; the radar and storm backgrounds both take the item's one colour.
 */
@Suppress("unused")
class FeedbackBinder : MultiTypeAdapter.ItemBinder<ListItem, WeatherAdapter.FeedbackHolder> {
    override fun bindItem(holder: WeatherAdapter.FeedbackHolder, position: Int, item: ListItem?) {
        if (item is MessageBatch) {
            holder.binding.bgFbRadar.z(item.getBackground().getColor())
            holder.binding.bgFbStorm.z(item.getBackground().getColor())
            // The count text is always set, but the badge is shown only when the count is above
            // zero. Zero or negative hides it.
            holder.binding.stvStormCount.text = item.getCount().toString()
            holder.binding.apply {
                if (item.getCount() > 0) {
                    ViewClickUtils.show(stvStormCount)
                } else {
                    ViewClickUtils.hide(stvStormCount)
                }
            }
        }
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.FeedbackHolder {
        return WeatherAdapter.FeedbackHolder(parent)
    }
}
