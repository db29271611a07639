/*
 * Binds a MessageBatch item into the feedback card. Both backgrounds get the item's background
 * color, and the storm count badge is shown only when the count is positive. Items of any other
 * type leave the holder unchanged.
 */
package unnamed

import android.content.Context
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.view.ViewGroup

@Suppress("unused")
class FeedbackBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, WeatherAdapter.FeedbackHolder> {
    override fun onBind(holder: WeatherAdapter.FeedbackHolder, position: Int, item: ListItem?) {
        if (item is MessageBatch) {
            holder.binding.bgFbRadar.setSolidColor(item.getBackground().getColor())
            holder.binding.bgFbStorm.setSolidColor(item.getBackground().getColor())
            holder.binding.stvStormCount.text = item.count.toString()
            holder.binding.apply {
                // A count of 3 shows "3". A count of zero or below hides the badge, though its
                // text is still set first.
                if (item.count > 0) {
                    ViewClickUtils.show(stvStormCount)
                } else {
                    ViewClickUtils.hide(stvStormCount)
                }
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.FeedbackHolder {
        return WeatherAdapter.FeedbackHolder(parent)
    }
}
