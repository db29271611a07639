/*
 * Shows a summary of the blood-pressure records held by BloodResultViewModel, with averages, a bar
 * chart and a pie chart, and links to the page for adding a record. Each time the records LiveData
 * emits, the list is sorted newest first and passed to renderMeasurements and renderPieChart.
 * renderMeasurements fills the average fields and a scrollable bar chart with one slot per record.
 * renderPieChart counts the records per category and passes them to configurePieChart, which
 * styles the ring chart and its center total. The bar colors and the pie buckets use the same
 * threshold order, so a record's bar shares the color of its pie slice.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import app.client.main.base.ui.BaseBindingActivity
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityBloodAnalysisBinding
import common.res.R as CommonR
import unnamed.Analytics
import unnamed.BloodPressureRecord
import unnamed.BloodResultViewModel
import unnamed.DateFormatter
import unnamed.Logger2
import unnamed.StatusBarHelper
import unnamed.dpToPxInt
import unnamed.setDebouncedClickListener

class BloodAnalysisActivity : BaseBindingActivity<CoreActivityBloodAnalysisBinding>() {

    companion object Launcher2 {

        /**
         * Starts the screen with a plain Intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BloodAnalysisActivity::class.java))
        }
    }

    /**
     * Because the ViewModel is scoped to this activity, it keeps its records across configuration
     * changes.
     */
    private val viewModel by viewModels<BloodResultViewModel>()

    override fun initBinding(): CoreActivityBloodAnalysisBinding {
        return CoreActivityBloodAnalysisBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = 0

    /**
     * initView blanks the charts' no-data text before initData registers the observer that fills
     * them, so an empty chart shows nothing instead of the library's default message.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupStatusBar(this, binding.tvTitle)
        initView()
        initData()
        clickListener()
    }

    private fun clickListener() {
        // The exit event is logged before finish(), so it is sent even though the activity is
        // closing.
        binding.ivBack.setDebouncedClickListener {
            Analytics.logEvent("b_analysis_page", 2)
            finish()
        }
        // Opening the create page also closes this screen, as openCreatePage shows.
        binding.tvAdd.setDebouncedClickListener {
            Analytics.logEvent("c_analysis_create", 1, 2)
            // 打开新增页面
            openCreatePage()
        }
    }

    private fun initView() {
        binding.barChart.setNoDataText("")
        binding.pieChart1.setNoDataText("")
        Analytics.logEvent("s_analysis_page", 2)
    }

    private fun initData() {

        // 监听测量记录
        viewModel.records.observe(this) { measurements ->
            binding.llEmpty.isVisible = measurements.isEmpty()
            // The empty-state views depend only on the emitted list, but the render methods return
            // early on an empty list, so the charts keep whatever they last drew.
            binding.llEmpty1.isVisible = measurements.isEmpty()
            // This shadows the emitted list with a copy sorted newest first, so index 0, the
            // leftmost bar, is the latest record.
            val measurements =
                measurements.sortedByDescending { measurement -> measurement.createTime.time }
            renderMeasurements(measurements)
            renderPieChart(measurements)
        }

    }

    /**
     * Each record becomes one x slot, and its systolic and diastolic bars share that index. The x
     * labels, the axis range and the bar width are all derived from the record count.
     */
    private fun renderMeasurements(measurements: List<BloodPressureRecord>) {
        if (measurements.isEmpty()) {
            return
        }
        // average() returns a Double, and toInt() truncates it, so readings of 120 and 125 show as
        // 122, not 123.
        binding.tvSystolicValue.text = measurements.map { it.systolic }.average().toInt().toString()
        binding.tvDiastolicValue.text =
            measurements.map { it.diastolic }.average().toInt().toString()
        binding.tvBmpValue.text = measurements.map { it.heartRate }.average().toInt().toString()

        // The x value is the record's position in the sorted list, not its time, so bars are
        // evenly spaced whatever the gaps between measurements.
        val dailySystolicData = measurements.mapIndexed { index, measurement ->
            BarEntry(index.toFloat(), measurement.systolic.toFloat())
        }
        val dailyDiastolicData = measurements.mapIndexed { index, measurement ->
            BarEntry(index.toFloat(), measurement.diastolic.toFloat())
        }
        // 为每个柱子设置颜色
        val barColors = measurements.map { measurement ->
            val sys = measurement.systolic
            val dia = measurement.diastolic
            // The first matching branch wins, so overlapping ranges resolve in this order.
            // Systolic 185 with diastolic 70 hits the first branch, not the 140..189 one. A record
            // that misses every branch gets R.color.c.
            when {
                sys > 180 || dia > 120 -> R.color.d
                sys in 140..189 || dia in 90..120 -> R.color.f
                sys in 130..139 || dia in 80..90 -> R.color.g
                sys in 120..129 && dia in 60..79 -> R.color.e
                sys in 90..119 && dia in 60..79 -> R.color.b
                else -> R.color.c
            }.let { ContextCompat.getColor(this, it) }
        }


        // The diastolic set uses a fixed fill and border color. No bar grouping is applied, so its
        // bars sit at the same x positions as the systolic bars.
        val diastolicDataSet = BarDataSet(dailyDiastolicData, "").apply {
            barBorderWidth = 0.8f
            barBorderColor = "#F5F9FB".toColorInt()
            setColor("#F5F9FB".toColorInt())
            valueTextSize = 10f
            valueFormatter = object : ValueFormatter() {
                // The label is the truncated integer of the bar height, so 118.0 shows as "118".
                override fun getBarLabel(entry: BarEntry?): String {
                    return entry?.y?.toInt().toString()
                }
            }
        }
        val systolicDataSet = BarDataSet(dailySystolicData, "").apply {
            colors = barColors
            valueTextSize = 10f
            valueFormatter = object : ValueFormatter() {
                override fun getBarLabel(entry: BarEntry?): String {
                    return entry?.y?.toInt().toString()
                }
            }
        }
        val lineData =
            BarData(listOf<BarDataSet>(systolicDataSet, diastolicDataSet)).apply {
                // The width is a fraction of one x slot and grows with the record count until it
                // caps at 0.3 for six or more records. With 3 records each bar takes 0.15 of its
                // slot.
                barWidth = when (dailySystolicData.size) {
                    1 -> 0.05f
                    2 -> 0.1f
                    3 -> 0.15f
                    4 -> 0.2f
                    5 -> 0.25f
                    else -> 0.3f
                }
            }

        binding.barChart.description.isEnabled = false
        binding.barChart.legend.isEnabled = false

        // 自定义X轴格式器，显示日期信息
        val measureTimeTexts = mutableListOf<String>()
        // The !! means a null result from DateFormatter throws instead of producing a missing
        // label.
        measurements.forEach {
            val timeText = DateFormatter.format(it.createTime, "M/d")!!
            measureTimeTexts.add(timeText)
        }
        // 处理时间标签，重复则不显示
        var lastText = ""
        // Records are sorted by time, so same-day records sit next to each other and only the
        // first of each run keeps its label. For example, ["5/3","5/3","5/2"] becomes
        // ["5/3","","5/2"].
        for (i in measureTimeTexts.indices) {
            val currentText = measureTimeTexts[i]
            if (i == 0 || currentText != lastText) {
                lastText = currentText
            } else {
                measureTimeTexts[i] = ""
            }
        }

        val xAxis = binding.barChart.xAxis.apply {
            yOffset = 8f
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(true)   // 水平
            textSize = 12f
            axisLineColor = "#D3D3D3".toColorInt()  // 水平线
            granularity = 1f
            // Half a slot of padding is added on each side, so with 3 records the axis runs from
            // -0.5 to 2.5 and the outer bars are not clipped at the edges.
            axisMinimum = -0.5f
            axisMaximum = dailySystolicData.size - 0.5f
            axisLineColor = Color.TRANSPARENT
            // 设置固定标签数量
            setLabelCount(measureTimeTexts.size, false)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    Logger2.logTest("------getFormattedValue-----$value")
                    // With a single record, every requested position returns the one label.
                    // Otherwise toInt() truncates the axis value to a list index, so 1.9 reads
                    // label 1, and any position outside the list gets an empty label.
                    return if (measureTimeTexts.size == 1) {
                        measureTimeTexts[0]
                    } else {
                        val index = value.toInt()
                        if (index >= 0 && index < measureTimeTexts.size) measureTimeTexts[index] else ""
                    }
                }
            }
        }
        binding.barChart.axisRight.isEnabled = false // 去掉右侧的Y轴
        binding.barChart.axisLeft.apply {
            textSize = 12f
            granularity = 30f
            axisMinimum = 0f
            axisMaximum = 300f
            axisLineColor = "#D3D3D3".toColorInt()
            setDrawAxisLine(true)
            setDrawGridLines(false)
            // The forced count spreads five labels evenly over 0..300, one every 300/4 = 75,
            // giving 0, 75, 150, 225, 300.
            setLabelCount(5, true)
        }
        binding.barChart.apply {
            setScaleEnabled(false)
            isDragXEnabled = true
            isDragYEnabled = false
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false
            setExtraOffsets(0f, 0f, 0f, 10f)
            data = lineData
            // This is called after the data is assigned because the visible range is computed from
            // the chart's current data. With more than six records, the rest are reached by
            // horizontal drag.
            setVisibleXRangeMaximum(6f)
            setFitBars(true)  // 自动调整柱宽以适应X轴间隔
            invalidate()
        }
    }

    private fun renderPieChart(measurements: List<BloodPressureRecord>) {
        if (measurements.isEmpty()) {
            return
        }
        val categories = listOf(
            getString(CommonR.string.d7),
            getString(CommonR.string.e7),
            getString(CommonR.string.f7),
            getString(CommonR.string.g7),
            getString(CommonR.string.h7),
            getString(CommonR.string.i7)
        )
        val colors = listOf(
            R.color.c,
            R.color.b,
            R.color.e,
            R.color.g,
            R.color.f,
            R.color.d
        )
        // Each slot counts records in one category, and its index lines up with both the
        // categories list and the colors list. Index 5 holds the first branch below and index 0
        // the lowest readings.
        val counts = IntArray(6)
        measurements.forEach { measurement ->
            val sys = measurement.systolic
            val dia = measurement.diastolic
            when {
                // The branches follow the bar-color order, so each record lands in the bucket
                // whose color its bar was drawn with.
                sys > 180 || dia > 120 -> counts[5]++
                sys in 140..189 || dia in 90..120 -> counts[4]++
                sys in 130..139 || dia in 80..90 -> counts[3]++
                sys in 120..129 && dia in 60..79 -> counts[2]++
                sys in 90..119 && dia in 60..79 -> counts[1]++
                sys < 90 || dia < 60 -> counts[0]++
            }
        }
        val total = counts.sum()
        val entries = mutableListOf<PieEntry>()
        val pieColors = mutableListOf<Int>()
        // Empty categories are skipped. Entries and colors are appended together, so the slice
        // colors stay aligned with their slices. total still sums every bucket.
        for (i in 0 until 6) {
            if (counts[i] > 0) {
                entries.add(PieEntry(counts[i].toFloat(), categories[i]))
                pieColors.add(ContextCompat.getColor(this, colors[i]))
            }
        }
        configurePieChart(binding.pieChart1, total, entries, pieColors)
    }

    /**
     * 配置饼图样式
     * 使用MPAndroidChart库实现图表自定义，包括颜色、图例等
     * 支持百分比显示和空心样式
     */
    private fun configurePieChart(
        chart: PieChart,
        total: Int,
        entries: MutableList<PieEntry>,
        pieColors: MutableList<Int>
    ) {
        // 创建饼图数据集
        val dataSet = PieDataSet(entries, "").apply {
            colors = pieColors
            sliceSpace = 0.4f
            selectionShift = 0.6f
            valueTextSize = 12f
            xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            setUsingSliceColorAsValueLineColor(true)
            isValueLineVariableLength = true // 线长可变
            setValueLinePart1OffsetPercentage(80f)
            valueFormatter = object : ValueFormatter() {
                // With percent values enabled the library passes the percentage as value, but the
                // label reads the entry's raw count. A slice holding 3 of 4 records gets value 75
                // and shows "3".
                override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
                    return pieEntry?.value?.toInt().toString()
                }
            }
        }
        // 获取图例对象
        val legend: Legend = chart.legend
        chart.legend.setWordWrapEnabled(true)
        // 设置图例标记形状为圆形
        legend.form = Legend.LegendForm.CIRCLE
        // 设置图例标记大小为10dp
        legend.formSize = 10f
        // 设置图例方向为水平方向，使图例项横向排列
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        legend.setDrawInside(false)
        // 设置图例文本大小为10sp
        legend.textSize = 10f
        // 设置图例文本颜色为深灰色(#1B222E)
        legend.textColor = Color.parseColor("#1B222E")
        // 设置图例项之间的水平间距为10dp
        legend.xEntrySpace = 10f
        // 配置饼图（中间空心与百分比）
        // 启用空心样式，创建环形饼图效果
        chart.isDrawHoleEnabled = true
        chart.holeRadius = 75f          // 孔大小
        chart.transparentCircleRadius = 20f // 透明圈
        chart.setTransparentCircleAlpha(0) // 透明度
        chart.setTransparentCircleColor(Color.WHITE)
        // 设置中心孔颜色为透明
        chart.setHoleColor(Color.TRANSPARENT)
        // 启用百分比显示
        chart.setUsePercentValues(true)
        // 取消描述标签显示，不显示图表标题
        chart.description.isEnabled = false
        // 禁用饼图旋转功能，固定图表方向
        chart.isRotationEnabled = false
        // 禁用高亮功能，点击时不显示高亮效果
        chart.isHighlightPerTapEnabled = false

        // 设置中心文本显示总数和单位
        val centerText = SpannableStringBuilder("$total").apply {
            // The first three spans cover only the total digits, because length is read before the
            // newline and the unit string are appended.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#1B222E")),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(dpToPxInt( 30), true),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("\n")
            // start marks the first character after the newline, so the gray 12dp spans apply only
            // to the appended unit string.
            val start = length
            append(getString(CommonR.string.N1))
            setSpan(
                ForegroundColorSpan("#CC8A8E98".toColorInt()), // 浅灰
                start,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(dpToPxInt(  12), true),
                start,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        chart.centerText = centerText

        // 饼图上的类别标签使用很小的字号
        chart.setEntryLabelTextSize(4f)
        chart.setCenterTextColor(ContextCompat.getColor(this, R.color.a))
        chart.setExtraOffsets(0f, 20f, 0f, 10f)
        // 设置图表数据并刷新显示
        chart.data = PieData(dataSet)
        chart.invalidate()
    }

    private fun openCreatePage() {
        // After the record page is opened this activity is finished, so leaving the record page
        // does not return here.
        BloodPressureRecordActivity.launch(this)
        finish()
    }
}
