package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.location.manager.WeatherDataManager
import com.github.mikephil.charting.charts.LineChart

class HourlyChartRenderer(
    private val chart: LineChart,
    animator: ot0,
    viewPortHandler: gca,
    private val hourWeatherList: List<DailyTemperature>,
    private val highDataSet: xu5
) : uu5(chart, animator, viewPortHandler) {

    /**
     * This draws after the superclass, so icons and labels sit on top of the chart lines.
     */
    override fun e(canvas: Canvas) {
        super.e(canvas)

        val iconSize = dpToPxInt(30)

        val paint = Paint()
        paint.textSize = dpToPx(14f)
        paint.color = Color.parseColor("#99FFFFFF")
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true

        val valuePaint = Paint().apply {
            textSize = dpToPx(18f)
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        //取最大值
        val startYValue = hourWeatherList.maxOf { it.temperature }

        val trans = chart.d(iqa.a.LEFT)

        // 获取固定值对应的像素坐标
        val fixedPixel = trans.b(0f, startYValue.toFloat())
        val pixelY = fixedPixel.d.toFloat() - dpToPx(34f)

        // hourWeatherList is read by entry index, so it needs at least entryCount items.
        for (i in 0 until highDataSet.entryCount) {
            val entry = highDataSet.K(i)
            val pixelPosition = trans.b(entry.h(), entry.e())

            val hourWeather: DailyTemperature = hourWeatherList[i]

            val iconRes = WeatherDataManager.getNightIconRes(hourWeather.iconCode)

            val drawable = ContextCompat.getDrawable(chart.context, iconRes)
            // The icon is a square of 30dp, centred on the entry's x, with its bottom edge on the
            // shared row.
            drawable?.setBounds(
                (pixelPosition.c.toFloat() - iconSize / 2).toInt(),
                (pixelY - iconSize).toInt(),
                (pixelPosition.c.toFloat() + iconSize / 2).toInt(),
                (pixelY).toInt()
            )
            drawable?.draw(canvas)

            // The time label sits 12dp above the icon. The temperature sits 20dp above the time.
            canvas.drawText(
                hourWeather.formattedTime,
                pixelPosition.c.toFloat(),
                pixelY - iconSize - dpToPx(12f),
                paint
            )

            canvas.drawText(
                hourWeather.temperatureText,
                pixelPosition.c.toFloat(),
                pixelY - iconSize - dpToPx(12f) - dpToPx(20f),
                valuePaint
            )
        }
    }

    override fun d(canvas: Canvas, indices: Array<xk4>) {
    }
}
