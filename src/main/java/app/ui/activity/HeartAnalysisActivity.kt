/*
 * Shows a user's heart-rate history as a bar chart with average, maximum and minimum, plus two pie
 * charts that count readings by result label, one for the relaxed tab and one for the active tab.
 * onCreate wires the tab radio group and the buttons, then observes the view model's list. Each
 * emission resets the empty flags, redraws both pies and, when the list is non-empty, rebuilds the
 * bar chart. The relaxedEmpty and activeEmpty flags are written by the pie update methods and read
 * by the radio listener, so switching tabs shows either the chart or its empty view. The add
 * button sends the user to the camera permission guide, the explanation page or the measurement
 * page, and then closes this screen.
 */
package app.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.hjq.permissions.XXPermissions
import app.client.main.base.ui.BaseBindingActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R.color
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityHeartAnalysisBinding
import unnamed.DateFormatter
import unnamed.ErrorReporter
import unnamed.HeartRate
import unnamed.HeartRateViewModel
import unnamed.Logger3
import unnamed.PrefStore
import unnamed.ResourceIdResolver
import unnamed.StatusBarHelper
import unnamed.dp
import unnamed.gone
import unnamed.onClick
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.XAxis
import ysu.fe.skaumtYfyl.R.string

/**
 * 心率分析页
 */
class HeartAnalysisActivity : BaseBindingActivity<CoreActivityHeartAnalysisBinding>() {
    val viewModel: HeartRateViewModel by viewModels()
    /**
     * True when the latest emitted list has at least one record; it controls the page-level empty
     * view llEmpty.
     */
    private var hasRecords = false
    /**
     * Set by updateActivePie and read by the radio listener, which only runs when the tab changes,
     * so the value must reflect the last data emission.
     */
    private var activeEmpty = false
    private var relaxedEmpty = false

    override fun initBinding() = CoreActivityHeartAnalysisBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupCharts registers the tab listener and the blank no-data texts before observeData
        // subscribes to the list.
        StatusBarHelper.fitStatusBar(this, binding.tvTitle)
        setupCharts()
        observeData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.tvAdd.onClick {
            onAddClick(it)
        }
        binding.ivBack.onClick {
            onBackClick(it)
        }
    }

    /**
     * startMeasurement finishes this activity in every branch; the analytics event is logged after
     * that routing call.
     */
    private fun onAddClick(view: View) {
        startMeasurement()
        ErrorReporter.logEvent("c_analysis_create", "1",1)
    }

    private fun onBackClick(view: View) {
        ErrorReporter.logEvent("b_analysis_page",1)
        // finishAndRemoveTask closes the whole task, not just this activity.
        finishAndRemoveTask()
    }


    private fun observeData() {
        // The callback runs again on every list emission for as long as the activity lifecycle
        // allows, so every view state below is recomputed each time.
        viewModel.getHeartRateList().observe(this) { list ->

            hasRecords = list.isNotEmpty()
            onListReady()
            onChartsReady()

            // Both pies are updated even for an empty list, so their empty flags and empty views
            // are reset on each emission.
            updateRelaxedPie(list)
            updateActivePie(list)

            binding.llEmpty.visibility = if (!hasRecords) View.VISIBLE else View.GONE
            // The statistics and bars are rebuilt only when there is at least one record.
            if (list.isNotEmpty()) {
                updateBarChart(list)
            }
        }
    }

    fun onListReady() {
    }

    fun onChartsReady() {
    }

    private fun setupCharts() {
        ErrorReporter.logEvent("s_analysis_page",1)
        // Exactly one tab's area is visible at a time. For the selected tab, its flag picks either
        // the pie chart or that tab's empty view, and both views of the other tab are hidden.
        binding.rgContainer.setOnCheckedChangeListener { group, checkedId ->
            if (binding.rbRelaxed.id == checkedId) {
                Logger3.log("-----setOnCheckedChangeListener1: $relaxedEmpty-----")
                binding.pieChart1.visibility = if (relaxedEmpty) View.GONE else View.VISIBLE
                binding.llEmpty1.visibility = if (relaxedEmpty) View.VISIBLE else View.GONE

                binding.pieChart2.gone()
                binding.llEmpty2.gone()
            } else {
                Logger3.log("-----setOnCheckedChangeListener2: $activeEmpty-----")
                binding.pieChart2.visibility = if (activeEmpty) View.GONE else View.VISIBLE
                binding.llEmpty2.visibility = if (activeEmpty) View.VISIBLE else View.GONE

                binding.pieChart1.gone()
                binding.llEmpty1.gone()
            }
        }
        // Blank no-data texts keep the charts from showing the library's placeholder message
        // before data is set.
        binding.barChart.setNoDataText("")
        binding.pieChart1.setNoDataText("")
        binding.pieChart2.setNoDataText("")
    }

    private fun updateBarChart(list: List<HeartRate>) {
        // 平均心率
        binding.tvAverageValue.text = list.map { it.heartRate }.average().toInt().toString()
        // 最高心率
        binding.tvMaxValue.text = list.maxOfOrNull { it.heartRate }.toString()
        // 最低心率
        binding.tvMinValue.text = list.minOfOrNull { it.heartRate }.toString()

        // 心率
        val barEntries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        // Each record becomes one bar at x = its list index, in list order, with the heart rate as
        // height.
        for (i in list.indices) {
            barEntries.add(com.github.mikephil.charting.data.BarEntry(i.toFloat(), list[i].heartRate.toFloat()))
        }
        val colors = ArrayList<Int>()
        for (i in barEntries.indices) {
            // statusIndex below 5 uses the resting bands (<60, 60..100, >100). Otherwise the four
            // higher bands (<112, 112..149, 150..167, >=168) apply. For example, statusIndex 3
            // with 58 gets color.c, and statusIndex 6 with 155 gets color.g.
            if (list[i].statusIndex < 5) {
                if (barEntries[i].y < 60.0f) {
                    colors.add(ContextCompat.getColor(this, color.c))
                } else if (barEntries[i].y.toDouble() in 60.0..100.0) {
                    colors.add(ContextCompat.getColor(this, color.b))
                } else if (barEntries[i].y > 100.0f) {
                    colors.add(ContextCompat.getColor(this, color.g))
                }
            } else {
                if (barEntries[i].y < 112.0f) {
                    colors.add(ContextCompat.getColor(this, color.c))
                } else if (barEntries[i].y.toDouble() in 112.0..149.0) {
                    colors.add(ContextCompat.getColor(this, color.b))
                } else if (barEntries[i].y.toDouble() in 150.0..167.0) {
                    colors.add(ContextCompat.getColor(this, color.g))
                } else if (barEntries[i].y >= 168.0f) {
                    colors.add(ContextCompat.getColor(this, color.d))
                }
            }
        }
        // The label is blank because the legend is disabled below.
        val dataSet = BarDataSet(barEntries, "")
        dataSet.setColors(colors)
        dataSet.setValueTextSize(10f)
        // Bar labels show the value cut to a whole number.
        dataSet.setValueFormatter(BarValueFormatter())
        val barData = BarData(dataSet)

        binding.barChart.description.setEnabled(false)
        binding.barChart.legend.setEnabled(false)

        // 创建日期列表，用于X轴显示
        val dates = ArrayList<String>()
        for (record in list) {
            // One "M/d" label per record, in the same order as the bars.
            dates.add(DateFormatter.format(record.createTime, "M/d")!!)
        }
        // 去除相邻的重复日期，只在第一个重复的日期显示
        var previousDate = ""
        // previousDate changes only when a new date appears, so a whole run of the same day is
        // blanked after its first bar. For example, ["3/1","3/1","3/1","3/2","3/1"] becomes
        // ["3/1","","","3/2","3/1"].
        for (i in dates.indices) {
            if (i == 0) {
                previousDate = dates[0]
                continue
            }
            if (dates[i] == previousDate) {
                dates[i] = ""
            } else {
                previousDate = dates[i]
            }
        }
        // The bar width is a fraction of one x unit and grows with the bar count up to 0.3. For
        // example, 3 bars are each 0.15 wide.
        val barWidth = when (barEntries.size) {
            1 -> 0.05f
            2 -> 0.1f
            3 -> 0.15f
            4 -> 0.2f
            5 -> 0.25f
            else -> 0.3f
        }
        barData.setBarWidth(barWidth)


        // X轴设置
        val xAxis = binding.barChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setTextSize(12f)
        xAxis.setAxisLineWidth(0.25f)
        xAxis.setGranularity(1f)
        // A range of -0.5 to size-0.5 puts each bar in the middle of its own unit slot. With 4
        // bars the axis spans -0.5 to 3.5.
        xAxis.setAxisMinimum(-0.5f)
        xAxis.setAxisMaximum(barEntries.size - 0.5f)
        // A colour int of 0 is fully transparent, so the x axis line is not drawn visibly.
        xAxis.setAxisLineColor(0)
        xAxis.setLabelCount(dates.size, false)
        xAxis.setValueFormatter(DateAxisFormatter(dates))

        binding.barChart.axisRight.setEnabled(false)
        val yAxisLeft = binding.barChart.axisLeft
        yAxisLeft.setTextSize(12f)
        // The y range is fixed at 0..180. The forced label count of 5 spaces labels evenly at 0,
        // 45, 90, 135 and 180, so the forced spacing sets the steps instead of the 30 granularity.
        yAxisLeft.setGranularity(30f)
        yAxisLeft.setAxisMinimum(0f)
        yAxisLeft.setAxisMaximum(180f)
        yAxisLeft.setDrawAxisLine(false)
        yAxisLeft.setDrawGridLines(true)

        yAxisLeft.enableGridDashedLine(10f, 10f, 0f)
        yAxisLeft.setLabelCount(5, true)

        // Zoom is off and only horizontal dragging works, which is how bars beyond the visible
        // window are reached.
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDragXEnabled(true)
        binding.barChart.setDragYEnabled(false)


        binding.barChart.setHighlightPerTapEnabled(false)
        binding.barChart.setHighlightPerDragEnabled(false)

        binding.barChart.setExtraOffsets(0f, 30f, 0f, 30f)
        binding.barChart.setData(barData)
        // The visible-range limit is set after setData. It shows at most 6 bars at once, and the
        // rest are reached by dragging.
        binding.barChart.setVisibleXRangeMaximum(6f)
        binding.barChart.setFitBars(true)
        binding.barChart.invalidate()
    }

    /**
     * 放松状态饼图
     */
    private fun updateRelaxedPie(list: List<HeartRate>) {
        // 情绪标签
        val emotionRelaxed = getString(string.r1)
        val emotionHappy = getString(string.s1)
        val emotionAnxious = getString(string.t1)

        // Each record's level builds a "heart_result" resource name, and that string is compared
        // with the three relaxed labels. Records whose label matches none of them are not counted,
        // so the total can be 0 even for a non-empty list.
        val countRelaxed =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionRelaxed }
        val countHappy =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionHappy }
        val countAnxious =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionAnxious }
        val totalEmotions = countRelaxed + countHappy + countAnxious

        // With no matching records, the empty view appears only if the relaxed tab is checked,
        // because the radio listener does not run on data changes.
        if (totalEmotions == 0) {
            relaxedEmpty = true
            binding.llEmpty1.visibility =
                if (binding.rgContainer.checkedRadioButtonId == binding.rbRelaxed.id) View.VISIBLE else View.GONE
            binding.pieChart1.gone()
            return
        }
        relaxedEmpty = false
        binding.llEmpty1.gone()
        binding.pieChart1.visibility =
            if (binding.rgContainer.checkedRadioButtonId == binding.rbRelaxed.id) View.VISIBLE else View.GONE

        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // Only categories with a non-zero count get a slice. Each colour is appended in the same
        // step as its entry, so the colours stay aligned with the slices.
        if (countRelaxed > 0) {
            entries.add(PieEntry(countRelaxed.toFloat(), emotionRelaxed))
            colors.add(Color.parseColor("#6FA5FE"))
        }
        if (countHappy > 0) {
            entries.add(PieEntry(countHappy.toFloat(), emotionHappy))
            colors.add(Color.parseColor("#4FE09B"))
        }
        if (countAnxious > 0) {
            entries.add(PieEntry(countAnxious.toFloat(), emotionAnxious))
            colors.add(Color.parseColor("#FFBD31"))
        }

        setupPieChart(binding.pieChart1, totalEmotions, entries, colors)
    }

    private fun updateActivePie(list: List<HeartRate>) {
        // 情绪标签
        val emotionCalm = getString(string.u1)
        val emotionTension = getString(string.v1)
        val emotionAnxiety = getString(string.w1)
        val emotionStress = getString(string.x1)

        // Uses the same level-to-label matching as the relaxed pie, here against the four active
        // labels.
        val countCalm =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionCalm }
        val countTension =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionTension }
        val countAnxiety =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionAnxiety }
        val countStress =
            list.count { getString(ResourceIdResolver.resolve("heart_result" + it.level)) == emotionStress }
        val totalEmotions = countCalm + countTension + countAnxiety + countStress

        // With no active-label matches, this mirrors the relaxed branch, using rbActive to decide
        // whether llEmpty2 is shown.
        if (totalEmotions == 0) {
            activeEmpty = true
            binding.llEmpty2.visibility =
                if (binding.rgContainer.checkedRadioButtonId == binding.rbActive.id) View.VISIBLE else View.GONE
            binding.pieChart2.gone()
            return
        }
        activeEmpty = false
        binding.llEmpty2.gone()
        binding.pieChart2.visibility =
            if (binding.rgContainer.checkedRadioButtonId == binding.rbActive.id) View.VISIBLE else View.GONE


        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (countCalm > 0) {
            entries.add(PieEntry(countCalm.toFloat(), emotionCalm))
            colors.add(Color.parseColor("#6FA5FE"))
        }
        if (countTension > 0) {
            entries.add(PieEntry(countTension.toFloat(), emotionTension))
            colors.add(Color.parseColor("#4FE09B"))
        }
        if (countAnxiety > 0) {
            entries.add(PieEntry(countAnxiety.toFloat(), emotionAnxiety))
            colors.add(Color.parseColor("#FFBD31"))
        }
        // The fourth category gets its own colour. The first three reuse the relaxed pie's colours
        // in the same order.
        if (countStress > 0) {
            entries.add(PieEntry(countStress.toFloat(), emotionStress))
            colors.add(Color.parseColor("#FD2B2B"))
        }


        setupPieChart(binding.pieChart2, totalEmotions, entries, colors)
    }

    // 饼图
    private fun setupPieChart(pieChart: PieChart, total: Int, entries: List<PieEntry>, colors: List<Int>) {
        // 创建饼图数据集
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        dataSet.setSliceSpace(0.4f)
        dataSet.setSelectionShift(0.6f)
        dataSet.setValueTextSize(16f)
        // Both the slice labels and the values are drawn outside the slices, joined by lines that
        // use each slice's colour.
        val valuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.setXValuePosition(valuePosition)
        dataSet.setYValuePosition(valuePosition)
        dataSet.setUsingSliceColorAsValueLineColor(true)
        dataSet.setValueLineVariableLength(true)
        dataSet.setValueLinePart1OffsetPercentage(80f)
        // setUsePercentValues below turns slice values into percentages, but this formatter reads
        // entry.value, so labels show raw counts. For example, counts 3 and 1 are labelled "3" and
        // "1" rather than 75 and 25.
        dataSet.setValueFormatter(PieValueFormatter())

        // 配置图例
        pieChart.legend.setWordWrapEnabled(true)
        val legend = pieChart.legend
        legend.setForm(Legend.LegendForm.CIRCLE)
        legend.setFormSize(10f)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        legend.setXEntrySpace(10f)
        legend.setTextColor(Color.parseColor("#1B222E"))
        legend.setTextSize(10f)

        // 显示饼图空心区域并设置半径
        pieChart.setDrawHoleEnabled(true)
        // The hole covers 75% of the radius, leaving a ring wide enough for the two-line center
        // text.
        pieChart.setHoleRadius(75f)
        pieChart.setTransparentCircleRadius(20f)
        // Alpha 0 makes the transparent circle invisible, whatever its radius and colour.
        pieChart.setTransparentCircleAlpha(0)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setHoleColor(Color.TRANSPARENT)

        pieChart.setUsePercentValues(true)
        // 不显示描述标签
        pieChart.description.setEnabled(false)
        // 禁用饼图旋转
        pieChart.setRotationEnabled(false)
        // 禁用高亮显示
        pieChart.setHighlightPerTapEnabled(false)


        // 创建要显示在饼图中心的文本：总数 + 说明文字
        val centerText = SpannableStringBuilder(total.toString())

        // The first line is the total, drawn bold in dark text. The spans cover index 0 to the end
        // of the digits.
        centerText.setSpan(ForegroundColorSpan(Color.parseColor("#1B222E")), 0, centerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        centerText.setSpan(AbsoluteSizeSpan(30.dp(),true), 0, centerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        centerText.setSpan(StyleSpan(Typeface.BOLD), 0, centerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The first line is the total in bold. captionStart marks where the second line begins, so its
        // colour and size spans cover only the caption. For example, total 7 gives spans 0..1,
        // then 2..end.
        centerText.append("\n")
        val captionStart = centerText.length
        centerText.append(getString(string.N1))

        centerText.setSpan(ForegroundColorSpan(Color.parseColor("#CC8A8E98")), captionStart, centerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The caption span uses the 12 size, while the total above uses 30.
        centerText.setSpan(AbsoluteSizeSpan(12.dp(),true), captionStart, centerText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        pieChart.setCenterText(centerText)
        pieChart.setEntryLabelTextSize(4f) // 标签文本大小
        // 中心文本颜色
        pieChart.setCenterTextColor(ContextCompat.getColor(this, color.a))
        // The extra top and bottom offsets leave room for the outside value labels and the legend.
        pieChart.setExtraOffsets(0f,20f,0f,10f)
        pieChart.setData(PieData(dataSet))
        pieChart.invalidate()
    }

    fun startMeasurement() {
        // Without camera permission the user goes to the guide page first. Otherwise a stored
        // flag, which is false by default, decides between the explanation page and direct
        // measurement.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            PermissionGuideActivity.start(this)
        } else if (!PrefStore.getBoolean("KEY_HEART_RATE_MEASURE_EXPLAIN", false)) {
            // 第一次点击显示说明页
            val bd = Bundle()
            // The bundle passes "EXT_KET_2" = "1" to the explanation page.
            bd.putString("EXT_KET_2", "1")
            MeasureExplainActivity.start(this, bd)
        } else {
            HeartRateMeasureActivity.start(this)
        }
        finish()
    }

    companion object {
        fun start(context: Context) {
            // No new-task flag is added, so the context passed in should be an Activity.
            val intent = Intent(context, HeartAnalysisActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 日期格式化器
     */
    private class DateAxisFormatter(private val dates: List<String>) : ValueFormatter() {
        /**
         * With a single date, every axis value gets that date. Otherwise the value is truncated to
         * an index, and out-of-range values give a blank label. For example, with 4 dates, 2.0
         * gives dates[2] and 4.0 gives "".
         */
        override fun getFormattedValue(value: Float): String {
            Logger3.log("------getFormattedValue-----$value")
            return if (dates.size == 1) {
                dates[0]
            } else if (value.toInt() >= 0 && value.toInt() < dates.size) {
                dates[value.toInt()]
            } else {
                ""
            }
        }
    }

    /**
     * Bar Chart 数值格式化器
     */
    private class BarValueFormatter : ValueFormatter() {
        override fun getBarLabel(entry: com.github.mikephil.charting.data.BarEntry?): String {
            // Truncates the bar's y to an Int before formatting. For example, 72.0 becomes "72".
            return entry?.y?.toInt().toString()
        }
    }

    /**
     * Pie Chart 数值格式化器
     */
    private class PieValueFormatter : ValueFormatter() {
        override fun getPieLabel(value: Float, entry: PieEntry?): String {
            // Uses the entry's raw count rather than the percentage value passed in, so slice
            // labels show counts.
            return entry?.value?.toInt().toString()
        }
    }
}
