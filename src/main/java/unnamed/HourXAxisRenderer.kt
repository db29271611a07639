package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The hourly chart's x axis: each hour's label (the axis' formatter, else the hour's time) under
 * its point, in the axis' text colour and size.
 */
class HourXAxisRenderer(
    private val lineChart: LineChart,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    private val l: List<HourWeather>,
    private val dataList: List<Entry>
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun renderAxisLabels(c: Canvas) {
        if (!mXAxis.isEnabled || !mXAxis.isDrawLabelsEnabled) return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mXAxis.textColor
            textSize = mXAxis.textSize
            textAlign = Paint.Align.CENTER
        }
        val y = mViewPortHandler.contentBottom() + paint.textSize
        dataList.forEachIndexed { i, entry ->
            val label = mXAxis.valueFormatter?.getFormattedValue(entry.x) ?: l[i].time
            val x = lineChart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT)
                .getPixelForValues(entry.x, entry.y).x.toFloat()
            c.drawText(label, x, y, paint)
        }
    }
}
