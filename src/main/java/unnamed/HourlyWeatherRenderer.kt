/*
 * Replaces a line chart's x-axis label drawing with an icon plus each hour's rain text above the
 * chart, and adds a dashed vertical line under every data point after the normal grid lines.
 * Labels are placed by treating each hourWeatherList index as an x-value, while lines use each
 * entry's own x and y, so both lists should line up with the chart's x-values. The chart drives
 * both parts by calling renderGridLines and drawLabels while it draws.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import poc.nlc.weather.forecast.app.R

/**
 * - 顶部小图标 + 文案
 * - 虚线
 */
class HourlyWeatherRenderer(
    val chart: LineChart,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    val hourWeatherList: List<HourWeather>,
    val dataEntries: List<Entry>
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    val linePaint = Paint().apply {
        color = "".parseColorOrWhite()
        strokeWidth = 2f
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        isAntiAlias = true
    }
    /**
     * Scratch buffer of x,y pairs reused on every draw; its size is fixed from dataEntries at
     * construction, so the entry list must not grow afterwards.
     */
    val linePoints = FloatArray(dataEntries.size * 2)

    override fun renderGridLines(c: Canvas) {
        super.renderGridLines(c)
        drawDashedLines(c)
    }

    /**
     * 绘制顶部天气图标+文本
     */
    override fun drawLabels(c: Canvas, chartTop: Float, anchor: MPPointF) {
        val iconSize = 13f.dpToPx()
        val drawableTextGap = 1.2f.dpToPx() // 图标与文本间隙
        val drawableMarginBottom = 10f.dpToPx()

        val textPaint = Paint().apply {
            textSize = 32f
            color = Color.WHITE
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
        }

        val fm = textPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent
        for (i in hourWeatherList.indices) {
            // Maps index i, taken as a chart x-value, to its screen pixel column.
            val xPos = getTransformer().getPixelForValues(i.toFloat(), 0f).x
            val label = hourWeatherList[i].rain
            val iconWidth = iconSize
            val textWidth = textPaint.measureText(label)
            // Example: a 13dp icon plus a 1.2dp gap plus text width w gives 14.2dp + w, and the
            // group starts half of that left of xPos so it is centered on the point.
            val drawableWidthWithGap = iconWidth + drawableTextGap + textWidth

            // 居中图标+文字
            val drawableLeft = xPos - drawableWidthWithGap / 2f
            val drawTop = (chartTop + drawableMarginBottom - (iconSize / 2)).toInt()
            val drawBottom = (chartTop + drawableMarginBottom + (iconSize / 2)).toInt()

            val drawableRes = R.drawable.ic_hour_weather
            val drawable = ContextCompat.getDrawable(chart.context, drawableRes)
            drawable?.setBounds(drawableLeft.toInt(), drawTop, (iconSize + drawableLeft).toInt(), drawBottom)
            drawable?.draw(c)

            val textX = drawableLeft + iconSize + drawableTextGap
            // Sets the baseline so the text's vertical middle sits at chartTop + 10dp, the same
            // centre line as the icon.
            val textY = chartTop + drawableMarginBottom + (textHeight / 2f - fm.descent)
            c.drawText(label, textX.toFloat(), textY, textPaint)
        }
    }

    // 在每个数据点的 x 位置画一条竖直虚线
    fun drawDashedLines(c: Canvas) {
        // The clip limits drawing to the grid area and restoreToCount undoes it, so lines are cut
        // at the content edges without affecting later drawing.
        val save = c.save()
        c.clipRect(getGridClippingRect())

        for (i in dataEntries.indices) {
            linePoints[i * 2] = dataEntries[i].x
            linePoints[i * 2 + 1] = dataEntries[i].y
        }
        // Converts the value pairs to pixel pairs in place, overwriting the values just copied in.
        transformer.pointValuesToPixel(linePoints)

        val chartBottom = mViewPortHandler.contentBottom()
        for (i in dataEntries.indices) {
            val x = linePoints[i * 2]
            val topY = chartBottom
            val bottomY = linePoints[i * 2 + 1]
            c.drawLine(x, topY, x, bottomY, linePaint)
        }

        c.restoreToCount(save)
    }
}
