/*
 * Uses each item's own getItemType as its view type, so that value must match one of
 * WeatherAdapter's registered keys.
 */
package unnamed

import com.chad.library.adapter4.BaseMultiItemAdapter

@Suppress("unused")
class WeatherItemTypeProvider : BaseMultiItemAdapter.OnItemViewTypeListener<ListItem> {
    override fun onItemViewType(position: Int, items: List<ListItem>): Int {
        return items[position].getItemType()
    }
}
