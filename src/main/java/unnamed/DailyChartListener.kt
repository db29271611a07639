/*
 * Forwards a value tap on a daily forecast chart to the adapter's callbacks: it reports
 * "daily_scroll_click", then passes the card's id.
 */
package unnamed

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

@Suppress("unused")
class DailyChartListener(private val adapter: WeatherAdapter, private val item: ListItem) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        adapter.eventCallback?.invoke("daily_scroll_click", null)
        // The item must be a DailyForecastItem, or this cast throws.
        adapter.cardClickCallback?.invoke((item as DailyForecastItem).getId())
    }

    override fun onNothingSelected() {
        // 取消选中时的处理（可选）
    }
}
