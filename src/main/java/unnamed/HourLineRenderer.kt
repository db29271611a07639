/*
 * Extends the line-chart renderer so that, after the normal value labels, it draws one weather
 * icon and one temperature label for each entry of highDataSet. Entries are paired with
 * hourWeatherList by index. Highlight drawing is overridden to draw nothing. All icons share one
 * row placed 34dp above the pixel height of the highest temperature, and each icon is centred on
 * its entry's x pixel.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

import app.location.manager.WeatherDataManager

class HourLineRenderer(
    val chart: LineChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler,
    val hourWeatherList: List<HourWeather>, val highDataSet: LineDataSet
) : LineChartRenderer(chart, animator, viewPortHandler) {

    // 不绘制高亮
    override fun drawHighlighted(canvas: Canvas, indices: Array<out Highlight>?) {

    }

    override fun drawValues(c: Canvas) {
        super.drawValues(c)
        val ICON_SIZE_DP = 30.dpToPxInt()
        val textPaint = Paint()
        textPaint.textSize = 14.dpToPxInt().toFloat()
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        // maxOf throws NoSuchElementException when hourWeatherList is empty.
        val maxTmp = hourWeatherList.maxOf { it.temperature.toDouble() }
        val rightTransformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
        val iconCenterY = rightTransformer.getPixelForValues(0f, maxTmp.toFloat()).y.toFloat()  - 34f.dpToPx()

        for (i in 0 until highDataSet.getEntryCount()) {
            // 数据点对应的像素坐标
            val entry = highDataSet.getEntryForIndex(i)
            val value = rightTransformer.getPixelForValues(entry.x, entry.y)

            // 绘制天气图标
            val hourData = hourWeatherList[i]
            val icon = ContextCompat.getDrawable(
                chart.context,
                WeatherDataManager.getNightIconRes(hourData.iconCode)
            )
            // The box is ICON_SIZE_DP square with its bottom at iconCenterY; for example, x=200px
            // and a size of 90px give left 155 and right 245.
            icon?.setBounds(
                (value.x.toFloat() - ICON_SIZE_DP / 2).toInt(),
                (iconCenterY   - ICON_SIZE_DP).toInt(),
                (value.x.toFloat() + ICON_SIZE_DP / 2).toInt(),
                (iconCenterY ).toInt(),
            )
            icon?.draw(c)

            // 绘制文本
            val textY =  iconCenterY  - ICON_SIZE_DP - 8f.dpToPx()
             c.drawText(hourData.temperatureText, value.x.toFloat(), textY, textPaint)
        }
    }
}
