/*
 * Supplies the view for the empty hurricane card. onCreate inflates the layout through
 * HurricaneNothingHolder, and onBind leaves the layout as it was inflated, because the item has
 * nothing to show.
 */
package unnamed

import android.content.Context
import com.chad.library.adapter4.BaseMultiItemAdapter
import android.view.ViewGroup

@Suppress("unused")
class HurricaneNothingBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<ListItem, WeatherAdapter.HurricaneNothingHolder> {
    override fun onBind(holder: WeatherAdapter.HurricaneNothingHolder, position: Int, item: ListItem?) {
        // 无数据需要绑定
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WeatherAdapter.HurricaneNothingHolder {
        return WeatherAdapter.HurricaneNothingHolder(parent
        )
    }
}
