/*
 * Draws extra labels on a line chart, on top of the normal values: above each point of highDataSet
 * it draws a weather icon, a time label and a temperature label. All three sit on one shared
 * baseline taken from the highest maxTemp in hourWeatherList. Chart entries and list items are
 * matched by index. Highlight drawing is turned off.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.location.manager.WeatherDataManager
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class HourlyChartRenderer(
    private val chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val hourWeatherList: List<DailyTemperature>,
    private val highDataSet: LineDataSet
) : LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawValues(canvas: Canvas) {
        super.drawValues(canvas)

        // Icon side in pixels; iconSize / 2 below is integer division, so an odd size shifts the
        // icon half a pixel left.
        val iconSize = DimensionUtil.dpToPxInt(30)

        val paint = Paint()
        paint.textSize = DimensionUtil.dpToPx(14f)
        paint.color = Color.parseColor("#99FFFFFF")
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true

        val valuePaint = Paint().apply {
            textSize = DimensionUtil.dpToPx(18f)
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        //取最大值
        val startYValue = hourWeatherList.maxOf { it.maxTemp }

        // The left-axis transformer maps chart values to screen pixels. Every label uses it, so
        // all labels line up with the plotted points.
        val trans = chart.getTransformer(YAxis.AxisDependency.LEFT)

        // 获取固定值对应的像素坐标
        val fixedPixel = trans.getPixelForValues(0f, startYValue.toFloat())
        // Screen y grows downward, so subtracting 34dp puts the baseline above the highest
        // temperature. maxOf above throws on an empty list.
        val pixelY = fixedPixel.y.toFloat() - DimensionUtil.dpToPx(34f)

        // i indexes both highDataSet and hourWeatherList, so the list must hold at least
        // entryCount items or this throws.
        for (i in 0 until highDataSet.entryCount) {
            val entry = highDataSet.getEntryForIndex(i)
            val pixelPosition = trans.getPixelForValues(entry.x, entry.y)

            val hourWeather: DailyTemperature = hourWeatherList[i]

            val iconRes = WeatherDataManager.getNightIconRes(hourWeather.iconCode)

            val drawable = ContextCompat.getDrawable(chart.context, iconRes)
            // The icon is centred on the point's x, with its bottom edge on the baseline; for
            // x=100 and iconSize 90, the bounds run from 55 to 145.
            drawable?.setBounds(
                (pixelPosition.x.toFloat() - iconSize / 2).toInt(),
                (pixelY - iconSize).toInt(),
                (pixelPosition.x.toFloat() + iconSize / 2).toInt(),
                (pixelY).toInt()
            )
            drawable?.draw(canvas)

            // The time text sits 12dp above the icon's top edge.
            canvas.drawText(
                hourWeather.time,
                pixelPosition.x.toFloat(),
                pixelY - iconSize - DimensionUtil.dpToPx(12f),
                paint
            )

            // The temperature text sits a further 20dp above the time text.
            canvas.drawText(
                hourWeather.temperature,
                pixelPosition.x.toFloat(),
                pixelY - iconSize - DimensionUtil.dpToPx(12f) - DimensionUtil.dpToPx(20f),
                valuePaint
            )
        }
    }

    /**
     * Left empty so that selecting a point draws no highlight lines.
     */
    override fun drawHighlighted(canvas: Canvas, indices: Array<out Highlight>?) {
    }
}
