package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The rainfall chart's bars: each hour a bar with rounded top corners, from zero up to its
 * rainfall, in the colour that the data set gives its index.
 */
class RainBarRenderer(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawData(c: Canvas) {
        val data = mChart.data ?: return
        val trans = mChart.getTransformer(YAxis.AxisDependency.LEFT)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = DimensionUtil.dpToPx(3f)
        for (set in data.dataSets) {
            for (i in 0 until set.entryCount) {
                val entry = set.getEntryForIndex(i)
                val left = trans.getPixelForValues(entry.x - data.barWidth / 2, entry.y)
                val right = trans.getPixelForValues(entry.x + data.barWidth / 2, 0f)
                paint.color = set.colors.getOrElse(i) { set.color }
                c.drawRoundRect(
                    RectF(left.x.toFloat(), left.y.toFloat(), right.x.toFloat(), right.y.toFloat()),
                    radius, radius, paint
                )
            }
        }
    }
}
