/*
 * Configures MPAndroidChart views for three weather displays: daily high and low temperatures,
 * hourly temperatures and hourly rain. Each builder turns list items into entries whose X value is
 * the list index, then styles the data sets and axes and installs a custom renderer that receives
 * the same list. Chart data is assigned last, just before invalidate, so the first redraw uses the
 * finished setup. The temperature charts widen their view by 70dp per item, so long lists overflow
 * horizontally; the rain chart instead limits the visible X range to 14 units.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

object TemperatureChartBuilder {
    fun setupDailyTemperatureChart(
        hourWeatherList: List<DailyTemperature>,
        lineChart: LineChart
    ): LineChart {
        // 每小时的宽度动态调整
        val perDayWidth = DimensionUtil.dpToPxInt(70)
        val chartWidth = perDayWidth * hourWeatherList.count()
        lineChart.layoutParams = lineChart.layoutParams.apply {
            this.width = chartWidth
        }
        // 转换数据格式
        val heighEntries = hourWeatherList.mapIndexed { index, bean ->
            Entry(index.toFloat(), bean.maxTemp.toFloat())
        }

        val lowEntries = hourWeatherList.mapIndexed { index, bean ->
            Entry(index.toFloat(), bean.minTemp.toFloat())
        }

        val highDataSet = LineDataSet(heighEntries, "daily_heigh").apply {
            color = Color.YELLOW // 线条颜色
            mode = LineDataSet.Mode.CUBIC_BEZIER // 平滑曲线
            lineWidth = 2f
            setCircleColor(Color.parseColor("#FFEB3B")) // 数据点颜色
            circleRadius = 4f
            highLightColor = Color.parseColor("#33B5E5")
            setDrawValues(true) // 显示数值
            valueTextColor = Color.WHITE
            valueTextSize = 15f
            // toInt truncates toward zero, so 23.7 shows as 23 plus the unit suffix and -2.5 shows
            // as -2.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "${value.toInt()}${UnitConverter.suffix()}"
                }
            }
            // 增强渐变填充
            setDrawFilled(true)
            // The fill reaches down to the chart's current Y minimum rather than zero, so it
            // covers the area under the curve whether temperatures are all positive or all
            // negative; 0 is used when no provider is passed.
            fillFormatter = object : IFillFormatter {
                override fun getFillLinePosition(
                    dataSet: ILineDataSet?,
                    dataProvider: LineDataProvider?
                ): Float {
                    return dataProvider?.yChartMin ?: 0f
                }
            }

            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#80FFEB3B"), // 顶部高温色（半透明黄色）
                    Color.parseColor("#4090CAF9"), // 中间过渡色
                    Color.TRANSPARENT              // 底部透明
                )
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
            }
            fillDrawable = gradient
            fillAlpha = 100
        }

        val lowDataSet = LineDataSet(lowEntries, "daily_low").apply {
            color = Color.parseColor("#5BFFF1") // 线条颜色
            setCircleColor(Color.parseColor("#5BFFF1")) // 数据点颜色
            lineWidth = 2f
            circleRadius = 4f
            mode = LineDataSet.Mode.CUBIC_BEZIER
            // Only the high curve is filled; the low curve is a plain line with its values.
            setDrawFilled(false)
            setDrawValues(true) // 显示数值
            valueTextColor = Color.WHITE
            valueTextSize = 15f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "${value.toInt()}${UnitConverter.suffix()}"
                }
            }

        }

        // 配置 X 轴
        lineChart.xAxis.apply {
            // Granularity 1 keeps axis steps on whole indices; labels, grid and axis line are all
            // turned off, so the point values are the only per-item numbers shown.
            granularity = 1f// 间隔为1
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
            labelCount = hourWeatherList.size
            setLabelCount(hourWeatherList.size, true) // 强制绘制所有标签
            xOffset = 0f
        }

        // 配置 Y 轴
        lineChart.axisLeft.apply {
            textColor = Color.WHITE
            setDrawGridLines(false)
            setDrawAxisLine(false)
            isEnabled = false
        }
        lineChart.axisRight.isEnabled = false

        val animator = lineChart.animator
        val viewPortHandler = lineChart.viewPortHandler
        // Replaces the default line renderer and passes it the source list and the high data set
        // directly; it is built from the chart's own animator and viewport handler so it shares
        // their state.
        lineChart.renderer = HourlyChartRenderer(
            chart = lineChart,
            animator = animator,
            viewPortHandler = viewPortHandler,
            hourWeatherList = hourWeatherList,
            highDataSet = highDataSet
        )

        // 禁用额外绘制
        lineChart.legend.isEnabled = false // 隐藏图例
        lineChart.description.isEnabled = false // 隐藏描述
        lineChart.setTouchEnabled(true)

        lineChart.setScaleEnabled(false) // 禁止缩放

        lineChart.setHighlightPerTapEnabled(true) // 启用点击高亮
        lineChart.setHighlightPerDragEnabled(false) // 禁用拖动高亮

        // A null no-data text leaves the view blank while no data is set.
        lineChart.setNoDataText(null)
        lineChart.extraTopOffset = DimensionUtil.dpToPx(36f) // 增加顶部留白防止文字截断
        lineChart.extraBottomOffset = 0f
        // 10dp on each side keeps the first and last points and their values away from the view
        // edges.
        lineChart.extraLeftOffset = DimensionUtil.dpToPx(10f)
        lineChart.extraRightOffset = DimensionUtil.dpToPx(10f)

        // High becomes data set index 0 and low index 1; assigning data after the renderer and
        // axes means the invalidate below draws the final setup.
        lineChart.data = LineData(highDataSet, lowDataSet)
        lineChart.invalidate() // 刷新图表
        return lineChart
    }

    fun setupHourlyTemperatureChart(hourWeatherList: List<HourWeather>, lineChart: LineChart): LineChart {
        // 每小时的宽度动态调整
        val perDayWidth = DimensionUtil.dpToPxInt(70)
        // Same 70dp-per-item sizing as the daily chart, e.g. 24 hours give 1680dp.
        val chartWidth = perDayWidth * hourWeatherList.count()
        lineChart.layoutParams = lineChart.layoutParams.apply {
            this.width = chartWidth
        }
        // 转换数据格式
        val entries = hourWeatherList.mapIndexed { index, bean ->
            Entry(index.toFloat(), bean.temperature.toFloat())
        }

        val dataSet = LineDataSet(entries, "hour").apply {
            color = Color.YELLOW // 线条颜色
            setCircleColor(Color.parseColor("#FFEB3B")) // 数据点颜色
            lineWidth = 2f
            circleRadius = 4f
            setDrawValues(true) // 显示数值
            valueTextColor = Color.WHITE
            valueTextSize = 15f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "${value.toInt()}${UnitConverter.suffix()}"
                }
            }
            highLightColor = Color.parseColor("#33B5E5")
            mode = LineDataSet.Mode.CUBIC_BEZIER // 平滑曲线

            // 增强渐变填充
            setDrawFilled(true)
            // Unlike the daily chart, the fill ends at y = 0, so for negative temperatures the
            // area runs upward from the curve to the zero line.
            fillFormatter = object : IFillFormatter {
                override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
                    return 0f
                }
            }

            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#80FFEB3B"), // 顶部高温色（半透明黄色）
                    Color.parseColor("#4090CAF9")  // 中间过渡色
                )
            ).apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
            }

            fillDrawable = gradient // 设置渐变块
            fillAlpha = 100
        }

        // 配置 X 轴
        lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            textColor = Color.WHITE
            textSize = DimensionUtil.dpToPx(12f)
            isEnabled = true
            setDrawGridLines(false)
            setDrawAxisLine(true)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The axis value is truncated to an index, e.g. 3.0 shows
                    // hourWeatherList[3].time; anything outside 0 until size shows empty text.
                    val index = value.toInt()
                    return if (index >= 0 && index < hourWeatherList.size) {
                        hourWeatherList[index].time
                    } else {
                        ""
                    }
                }
            }
            granularity = 1f // 间隔为1
            setDrawLabels(true) // 显示标签
            setGridColor(Color.parseColor("#40FFFFFF")) // 浅网格线
            gridLineWidth = 1f // 网格线宽度
            enableGridDashedLine(10f,5f,0f) // 网格线虚线
            labelCount = hourWeatherList.size // 标签个数等于数据个数
            setLabelCount(hourWeatherList.size, true) // 强制绘制所有标签
        }

        // 创建并关联自定义 XAxis 的渲染器
        val xAxisRenderer = HourXAxisRenderer(
            lineChart = lineChart,
            viewPortHandler = lineChart.viewPortHandler,
            xAxis = lineChart.xAxis,
            trans = lineChart.getTransformer(YAxis.AxisDependency.LEFT),
            l = hourWeatherList,
            dataList = entries
        )
        // Built after the axis is configured and given the left-axis transformer plus the list and
        // entries, so its value-to-pixel mapping follows the left Y axis range.
        lineChart.setXAxisRenderer(xAxisRenderer) // 替换默认渲染器

        // 配置 Y 轴
        lineChart.axisLeft.apply {
            // The left axis stays enabled but draws no labels, line or grid; data sets depend on
            // the left axis by default, matching the LEFT transformer given to the X axis
            // renderer.
            isEnabled = true
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
        }
        lineChart.axisRight.isEnabled = false  // 关闭右侧 Y 轴
        
        val animator = lineChart.animator
        val viewPortHandler = lineChart.viewPortHandler
        // The single hourly data set is passed under the highDataSet parameter name.
        lineChart.renderer = HourLineRenderer(
            chart = lineChart,
            animator = animator,
            viewPortHandler = viewPortHandler,
            hourWeatherList = hourWeatherList,
            highDataSet = dataSet
        )
        // 禁用额外绘制
        lineChart.legend.isEnabled = false // 隐藏图例
        lineChart.description.isEnabled = false // 隐藏描述
        lineChart.setTouchEnabled(true)

        lineChart.setScaleEnabled(false) // 禁止缩放

        lineChart.setHighlightPerTapEnabled(true) // 启用点击高亮
        lineChart.setHighlightPerDragEnabled(false) // 禁用拖动高亮

        lineChart.setNoDataText(null)
        lineChart.extraTopOffset = DimensionUtil.dpToPx(30f) // 增加顶部留白防止文字截断
        lineChart.extraBottomOffset = DimensionUtil.dpToPx(7f)
        lineChart.extraLeftOffset = DimensionUtil.dpToPx(12f)
        lineChart.extraRightOffset = DimensionUtil.dpToPx(12f)

        // There is only one data set, so index 0 is the hourly curve.
        lineChart.data = LineData(dataSet)
        lineChart.invalidate() // 刷新图表
        return lineChart
    }

    fun setupHourlyRainChart(hourRainList: List<HourlyRain>, barChart: BarChart): BarChart {
        val chartData = hourRainList

        // 准备数据
        val entries = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()

        chartData.forEachIndexed { index, bean ->
            entries.add(BarEntry(index.toFloat(), bean.rain))
            // 根据降水量分配颜色
            colors.add(
                when {
                    // Ranges are checked in order. 0 to 3 inclusive gets the first colour, above 3
                    // up to 6 the second, and above 6 but below 9 the third. Everything else takes
                    // the last colour, including 9, higher values, negatives and NaN; e.g. 6.0
                    // gets the second colour and 9.0 the last.
                    bean.rain in 0f..3f -> Color.parseColor("#42A83F")
                    bean.rain > 3 && bean.rain <= 6 -> Color.parseColor("#E29D36")
                    bean.rain > 6 && bean.rain < 9 -> Color.parseColor("#FC882F")
                    else -> Color.parseColor("#D82727")
                }
            )
        }

        // 配置数据集
        val dataSet = BarDataSet(entries, "24h").apply {
            setDrawValues(true)
            valueTextColor = Color.parseColor("#333333")
            valueTextSize = 12f
            // Colours are applied per entry in order, so the i-th colour matches the i-th bar.
            setColors(colors) // 应用颜色数组

            // 自定义数值格式化器
            valueFormatter = object : ValueFormatter() {
                // Returning an empty bar label hides every value text even though value drawing is
                // on.
                override fun getBarLabel(barEntry: BarEntry?): String {
                    return ""
                }
            }
        }

        // 配置图表数据
        barChart.data = BarData(dataSet).apply {
            // Each bar takes 0.55 of its one-unit slot, leaving 0.45 as a gap.
            barWidth = 0.55f // 设置柱子宽度
        }

        // 配置 X 轴
        barChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(true)
            textColor = Color.parseColor("#333333")
            textSize = 12f
            granularity = 1f // 每个标签间隔
            labelCount = chartData.size // 显示所有标签
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    // Only every fourth index is labelled, e.g. 0, 4, 8, 12; other positions and
                    // indices outside the list get empty text.
                    return if (index % 4 == 0 && index >= 0 && index < chartData.size) chartData[index].hourStr else ""
                }
            }
            xOffset =DimensionUtil.dpToPx( 1f)
            // One spare unit on each side keeps the first and last bars clear of the edges; for 24
            // items the axis runs from -1 to 25.
            axisMinimum = -1f // 扩展两端的边界范围
            axisMaximum = chartData.size + 1f
        }

        // 配置 Y 轴
        barChart.axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            textColor = Color.parseColor("#333333")
            textSize = 12f
            // A fixed 0 to 10 scale is used regardless of the rain values.
            axisMinimum = 0f
            axisMaximum = 10f
            setDrawZeroLine(true) // 确保零线明显

            // 4个标签
            setLabelCount(4, false)

            granularity = 1f // 最小间隔为1

            // 自定义标签格式
            valueFormatter = object : ValueFormatter() {
                // Checked in order: 0 is blank, up to 3 reads Light, up to 6 reads Medium, and
                // anything else reads Heavy; e.g. 3.0 gives Light and 6.0 gives Medium.
                override fun getFormattedValue(value: Float): String {
                    return when (value) {
                        0f -> ""
                        in 0f..3f -> "Light"
                        in 3f..6f -> "Medium"
                        else -> "Heavy"
                    }
                }
            }
        }

        barChart.axisRight.isEnabled = false // 隐藏右轴

        // 自定义渲染器
        barChart.renderer = RainBarRenderer(
            chart = barChart,
           animator = barChart.animator,
            viewPortHandler = barChart.viewPortHandler
        )

        // 其他配置
        barChart.description.isEnabled = false // 禁用描述
        barChart.legend.isEnabled = false // 禁用图例
        barChart.setTouchEnabled(true)
        barChart.setScaleEnabled(false)
        barChart.setPinchZoom(false)
        // Called after the data and X range are set, because the limit is derived from the X axis
        // range. For 24 items (range 26) the rest of the chart is reached by dragging, since touch
        // stays on and scaling is off.
        barChart.setVisibleXRangeMaximum(14f) // 最多显示14个单位的范围

        // Fixed offsets replace the chart's automatic offset calculation: 1dp left, 0 top and
        // right, 2dp bottom.
        barChart.setViewPortOffsets(DimensionUtil.dpToPx( 1f), 0f,0f, DimensionUtil.dpToPx( 2f))
        barChart.invalidate() // 刷新图表
        return barChart
    }


}
