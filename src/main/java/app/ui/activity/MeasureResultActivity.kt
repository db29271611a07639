/*
 * Shows the result of a heart-rate measurement. The activity observes a list of HeartRateRecord
 * from DataViewModel, and each emission goes through bindData. bindData writes the last record's
 * BPM, status text and indicator, redraws a bar chart of all records, and rebuilds two pie charts
 * that count records per relaxed and per active level. A radio group picks which pie chart, or its
 * empty placeholder, is visible, using the relaxedEmpty and activeEmpty flags set while the pie
 * data is built. Back closes the task, and More opens HeartAnalysisActivity.
 */
package app.ui.activity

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
import androidx.core.view.isVisible
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import app.client.main.base.ui.BaseBindingActivity
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityMeasureResultBinding
import unnamed.Analytics
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.XAxis
import unnamed.DataViewModel
import unnamed.DateFormatter
import unnamed.HeartRateRecord
import unnamed.Logger2
import unnamed.ResourceIdResolver
import unnamed.StatusBarHelper
import unnamed.dpToPxInt
import unnamed.hide
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import unnamed.setDebouncedClickListener
import com.github.mikephil.charting.data.BarDataSet
import resources.R as StringRes

/**
 * 测量结果页面
 */
class MeasureResultActivity : BaseBindingActivity<CoreActivityMeasureResultBinding>() {

    // ViewModel
    val viewModel: DataViewModel by viewModels()

    /**
     * Set by updateRelaxedPieChart when no record matches a relaxed level. The radio listener
     * reads it to choose between llEmpty1 and pieChart1 without recounting.
     */
    var relaxedEmpty : Boolean = false
    /**
     * Set by updateActivePieChart when no record matches an active level. The radio listener reads
     * it to choose between llEmpty2 and pieChart2.
     */
    var activeEmpty : Boolean = false

    override fun initBinding(): CoreActivityMeasureResultBinding {
        return CoreActivityMeasureResultBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.applyTo(this, binding.tvTitle)

        // The checked-change listener and the cleared no-data text are set up before observation
        // starts, so they exist before any records are bound.
        initRadioGroup()
        observeData()
        setClickListeners()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 设置点击监听器
     */
    fun setClickListeners() {
        // The back icon ends the whole task through closeOnBack, not only this screen.
        binding.ivBack.setDebouncedClickListener {
            //关闭
            closeOnBack(it)
        }

        binding.tvMore.setDebouncedClickListener {
            onMoreClick(it)
        }
    }

    private fun onMoreClick(view: View) {
        // Logs the event, then opens the analysis screen and finishes this one, so going back from
        // the analysis screen does not return here.
        Analytics.logEvent("heart_result_more")
        HeartAnalysisActivity.start(this)
        finish()
    }

    private fun closeOnBack(view: View) {
        // finishAndRemoveTask closes this activity and removes its task from the recent-apps list.
        finishAndRemoveTask()
    }

    /**
     * 绑定数据
     */
    private fun bindData(data: List<HeartRateRecord>?) {
        // A null or empty list leaves the BPM text, status, indicator and bar chart as they were.
        if (!data.isNullOrEmpty()) {
            // 显示最新的数据
            val latestData = data.last()
            // The last element is treated as the newest, so this relies on the list being in
            // ascending time order.
            binding.tvBpm.setText(latestData.heartRate.toString() + " BPM")

            // 根据心率值确定状态
            binding.tvStatus.setText(
                getString(
                    ResourceIdResolver.resolve(
                        "heart_result" + latestData.level.toString()
                    )
                )
            )

            // 更新指示器
            binding.layoutIndicate.heartRateIndicateView.setCurrentPosition(latestData.statusIndex)
            // The indicator gets both a status position and the raw heart rate, so the marker and
            // the value shown come from the same record.
            binding.layoutIndicate.heartRateIndicateView.setCurrentValue(latestData.heartRate.toFloat())

            updateBarChart(data)
        }

        // The pie charts are rebuilt even for an empty list. Every count is then zero, so both
        // switch to their placeholders.
        updateRelaxedPieChart(data!!)
        updateActivePieChart(data)
    }

    private fun initRadioGroup() {
        // Logged once per creation of the activity, not on each tab switch.
        Analytics.logEvent("s_heart_result")
        //选择状态的时候，加载对应的饼图和空界面
        binding.rgContainer.setOnCheckedChangeListener { group, checkedId ->
            if (binding.rbRelaxed.id == checkedId) {
                // Switching tabs relies only on the flags from the last data binding. The chart
                // that is not selected and its placeholder are both hidden.
                Logger2.logTest("-----setOnCheckedChangeListener1: ${relaxedEmpty}-----")
                binding.pieChart1.isVisible = !relaxedEmpty
                binding.llEmpty1.isVisible = relaxedEmpty

                binding.pieChart2.hide()
                binding.llEmpty2.hide()
            } else {
                Logger2.logTest("-----setOnCheckedChangeListener2: ${activeEmpty}-----")
                binding.pieChart2.isVisible = !activeEmpty
                binding.llEmpty2.isVisible = activeEmpty

                binding.pieChart1.hide()
                binding.llEmpty1.hide()
            }
        }
        // An empty no-data text keeps a pie chart that has no data from drawing the library's
        // default message.
        binding.pieChart1.setNoDataText("")
        binding.pieChart2.setNoDataText("")
    }

    /**
     * 观察数据
     */
    fun observeData() {
        // The observer is bound to this activity's lifecycle. Every new list rebuilds the texts
        // and all three charts.
        viewModel.getState().observe(this) { data ->
            bindData(data)
        }
    }

    fun updateBarChart(data: List<HeartRateRecord>) {
        // Update stats
        // 更新统计信息
        val average = data.map { it.heartRate }.average().toInt()
        // data is non-empty here because bindData only calls this inside its guard, so max and min
        // are not null.
        val max = data.maxOfOrNull { it.heartRate }
        val min = data.minOfOrNull { it.heartRate }

        // The average is truncated. For example, rates 70 and 75 average 72.5 and show as 72.
        binding.tvAverageValue.text = average.toString()
        binding.tvMaxValue.text = max.toString()
        binding.tvMinValue.text = min.toString()


        val entries = ArrayList<BarEntry>()
        // The x position is the list index, so bars are evenly spaced whatever the time gaps
        // between records.
        data.forEachIndexed { index, hrRecord ->
            val value: Float = data[index].heartRate.toFloat()
            entries.add(BarEntry(index.toFloat(), value))
        }

        // 根据人群匹配颜色
        val colors = ArrayList<Int>()
        for (i in entries.indices) {
            // The statusIndex chooses the threshold set. For example, statusIndex 2 with 95 takes
            // the normal color. statusIndex 6 with 155 takes the high color, and with 170 the
            // danger color. Colors are added in entry order so that index i colors bar i.
            if (data[i].statusIndex < 5) {
                if (entries[i].y < 60) {
                    // 小于60
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_low))
                } else if (60 <= entries[i].y && entries[i].y <= 100) {
                    //60-100
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_normal))
                } else if (entries[i].y > 100) {
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_high))
                }
            } else {
                if (entries[i].y < 112) {
                    // 小于112
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_low))
                } else if (112 <= entries[i].y && entries[i].y <= 149) {
                    //112-149
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_normal))
                } else if (150 <= entries[i].y && entries[i].y <= 167) {
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_high))
                } else if (entries[i].y >= 168) {
                    colors.add(ContextCompat.getColor(this, R.color.heart_rate_danger))
                }
            }
        }




        // The bar value labels print whole numbers, so 72.0 shows as 72.
        val dataSet = BarDataSet(entries, "").apply {
            setColors(colors)
            setValueTextSize(10f)
            setValueFormatter(object : ValueFormatter() {
                override fun getBarLabel(entry: BarEntry?): String {
                    return entry?.y?.toInt().toString()
                }
            })
        }


        // Bar width grows with the number of bars. Three bars get 0.15, and six or more get 0.3.
        val barData = BarData(dataSet).apply {
            // 动态计算柱宽
            setBarWidth(when (entries.size) {
                1 -> 0.05f
                2 -> 0.1f
                3 -> 0.15f
                4 -> 0.2f
                5 -> 0.25f
                else -> 0.3f
            })
        }

        binding.barChart.description.setEnabled(false)
        binding.barChart.legend.setEnabled(false)  // 隐藏图例

        // X轴配置（关键部分）
        val dateLabels = ArrayList<String>()
        var lastValue = ""
        // Each record gets a month/day label in the same order as its bar. The !! assumes the
        // formatter returns non-null.
        data.forEach { hrRecord ->
            val hdString = DateFormatter.format(hrRecord.createTime, "M/d")!!
            dateLabels.add(hdString)
        }

        // 同一天的日期只在第一根柱子下显示
        for (i in dateLabels.indices) {
            // Only a run of equal neighbours is blanked, compared with the last non-blank label.
            // For example, 3/1, 3/1, 3/2, 3/1 becomes 3/1, blank, 3/2, 3/1.
            if (i == 0) {
                lastValue = dateLabels[i]
            } else {
                if (dateLabels[i] == lastValue) {
                    dateLabels[i] = ""
                } else {
                    lastValue = dateLabels[i]
                }
            }
        }

        binding.barChart.xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)        // 隐藏网格线
            setTextSize(12f)                 // 标签字号

            setAxisLineWidth(0.25f)

            setGranularity(1f)               //最小间隔


            // Bars sit at whole indices. With a half-unit margin on each side, four bars span -0.5
            // to 3.5.
            setAxisMinimum(-0.5f)    // 允许在第一个标签左侧0.5单位处开始显示
            setAxisMaximum(entries.size - 0.5f)

            setLabelCount(0)
            // One label per record is requested without forcing even spacing, and granularity 1
            // keeps the labels on whole indices.
            setLabelCount(dateLabels.size, false) // 第二个参数不强制等间距分布

            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    Logger2.logTest("------getFormattedValue-----" + value)

                    // With a single record, every axis position returns its one label.
                    if (dateLabels.size == 1){
                        return dateLabels[0] // 对于单数据点直接显示
                    }

                    val labelCount = dateLabels.size // 总标签数量
                    // toInt truncates toward zero. Positions outside 0 until labelCount, such as
                    // those in the -0.5 margin past index 0, return an empty label.
                    val labelIndex = value.toInt() // 当前轴标签索引值

                    return if (labelIndex in 0 until labelCount) {
                        dateLabels[labelIndex] // 返回对应的标签
                    } else {
                        "" // 超出范围返回空字符串
                    }
                }
            })
        }

        // Y轴配置
        binding.barChart.axisRight.setEnabled(false)
        binding.barChart.axisLeft.apply {
            setTextSize(12f)  // Y轴标签的文字大小
            setGranularity(30f)
            setAxisMinimum(0f) // 最小值（纵坐标起始值）
            // The y range is fixed at 0 to 180 for every data set. Forcing five evenly spaced
            // labels gives steps of 45 (0, 45, 90, 135, 180).
            setAxisMaximum(180f)
            setDrawAxisLine(false)
            setDrawGridLines(true)
            enableGridDashedLine(10f, 10f, 0f) // 虚线网格
            setLabelCount(5, true) // 强制显示 5 个等间距标签
        }

        //region 平移等操作
        binding.barChart.apply {
            this.setScaleEnabled(false)
            // Only horizontal dragging is allowed, and zoom and highlight are off. Scrolling is
            // the only way to reach bars beyond the visible range.
            this.setDragXEnabled(true)
            this.setDragYEnabled(false)
            this.setHighlightPerTapEnabled(false)
            this.setHighlightPerDragEnabled(false)
            setExtraOffsets(0f, 30f, 0f, 30f)
            setData(barData)
            // 设置可见区域最多显示6个柱子 超过后开启滚动
            setVisibleXRangeMaximum(6f)
            setFitBars(true) // 确保柱子两侧留有空间
            invalidate()
        }
        //endregion
    }

    // 饼图数据更新方法
    fun updateRelaxedPieChart(data: List<HeartRateRecord>) {
        // A record is counted by resolving its level to the "heart_result" string resource and
        // comparing that text with the relaxed category strings. A level whose text matches none
        // of them adds to no count, and each count makes a full pass over data.
        val lowCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.relaxed_low))
        }
        val normalCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.relaxed_normal))
        }
        val highCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.relaxed_high))
        }
        val totalCount = lowCount + normalCount + highCount

        // With no matches, the placeholder is shown only while the relaxed button is checked. The
        // pie chart is hidden either way.
        if (totalCount == 0) {
            relaxedEmpty = true
            binding.llEmpty1.isVisible = binding.rgContainer.checkedRadioButtonId == binding.rbRelaxed.id
            binding.pieChart1.hide()
            return
        }
        relaxedEmpty = false
        binding.llEmpty1.hide()
        // The chart becomes visible only when the relaxed tab is checked. Otherwise it stays ready
        // for the radio listener to show.
        binding.pieChart1.isVisible = binding.rgContainer.checkedRadioButtonId == binding.rbRelaxed.id

        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        // Only categories with a count above zero get a slice. Each color is appended together
        // with its entry, so the two lists stay the same length and order.
        if (lowCount > 0) {
            entries.add(PieEntry(lowCount.toFloat(), getString(StringRes.string.relaxed_low)))
            colors.add(Color.parseColor("#6FA5FE"))
        }
        if (normalCount > 0) {
            entries.add(PieEntry(normalCount.toFloat(), getString(StringRes.string.relaxed_normal)))
            colors.add(Color.parseColor("#4FE09B"))
        }
        if (highCount > 0) {
            entries.add(PieEntry(highCount.toFloat(), getString(StringRes.string.relaxed_high)))
            colors.add(Color.parseColor("#FFBD31"))
        }

        setupPieChart(binding.pieChart1, totalCount, entries, colors)
    }
    // 饼图数据更新方法
    fun updateActivePieChart(data: List<HeartRateRecord>) {
        // Works like the relaxed counts but with four active categories, each compared by its
        // resolved status text.
        val lowCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.active_low))
        }
        val normalCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.active_normal))
        }
        val highCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.active_high))
        }
        val dangerCount = data.count {
            getString(ResourceIdResolver.resolve("heart_result" + it.level.toString()))
                .equals(getString(StringRes.string.active_danger))
        }
        val totalCount = lowCount + normalCount + highCount + dangerCount

        // With no matches, the placeholder is shown only while the active button is checked, and
        // pieChart2 keeps its current visibility.
        if (totalCount == 0) {
            activeEmpty = true
            binding.llEmpty2.isVisible = binding.rgContainer.checkedRadioButtonId == binding.rbActive.id
            return
        }
        activeEmpty = false
        binding.llEmpty2.hide()
        // The chart becomes visible only when the active tab is checked.
        binding.pieChart2.isVisible = binding.rgContainer.checkedRadioButtonId == binding.rbActive.id


        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        if (lowCount > 0) {
            entries.add(PieEntry(lowCount.toFloat(), getString(StringRes.string.active_low)))
            colors.add(Color.parseColor("#6FA5FE"))
        }
        if (normalCount > 0) {
            entries.add(PieEntry(normalCount.toFloat(), getString(StringRes.string.active_normal)))
            colors.add(Color.parseColor("#4FE09B"))
        }
        if (highCount > 0) {
            entries.add(PieEntry(highCount.toFloat(), getString(StringRes.string.active_high)))
            colors.add(Color.parseColor("#FFBD31"))
        }
        if (dangerCount > 0) {
            entries.add(PieEntry(dangerCount.toFloat(), getString(StringRes.string.active_danger)))
            colors.add(Color.parseColor("#FD2B2B"))
        }

        setupPieChart(binding.pieChart2, totalCount, entries, colors)
    }

    /**
     * Styles a pie chart and loads its data. entries and colors must be parallel lists, and
     * totalCount is shown in the center, not derived from the entries.
     */
    fun setupPieChart(
        pieChart: PieChart,
        totalCount: Int,
        entries: List<PieEntry>,
        colors: List<Int>
    ) {
        // 配置数据集
        val dataSet = PieDataSet(entries, "").apply {
            setColors(colors)
            setSliceSpace(0.4f)                           // 间隔
            setSelectionShift(0.6f)                       // 选中偏移
            setValueTextSize(12f)                         // 数字大小
            setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE) // 数字位置
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE) //label位置
            setUsingSliceColorAsValueLineColor(true)
            setValueLineVariableLength(true)
            setValueLinePart1OffsetPercentage(80f)

            // 显示条目数值
            setValueFormatter(object : ValueFormatter() {
                override fun getPieLabel(value: Float, entry: PieEntry?): String {
                    // Prints the entry's raw count instead of the percentage passed in. For
                    // example, 3 of 12 records shows 3, not 25.
                    return entry?.value?.toInt().toString()
                }
            })
        }


        // 图例（Legend）配置
        pieChart.legend.apply {
            setWordWrapEnabled(true)
            setForm(Legend.LegendForm.CIRCLE)
            setFormSize(10f)            // 标记大小
            setTextSize(10f)           // 文字大小
            setTextColor(Color.parseColor("#1B222E"))             // 文字颜色
            setOrientation(Legend.LegendOrientation.HORIZONTAL)          // 水平排列
            setDrawInside(false)                              // 显示在图表外部
            setXEntrySpace(10f)             // 水平间距
        }

        // (如果需要)设置中心空洞
        pieChart.apply {
            // 中心空洞半径（百分比）
            this.setDrawHoleEnabled(true)        // 显示中心空洞
            this.setHoleRadius(75f)                 // 空洞大小占比

            // 透明圆环设置
            this.setTransparentCircleRadius(20f)
            this.setTransparentCircleAlpha(0)       // 0-255

            // 设置中心空洞颜色
            setTransparentCircleColor(Color.WHITE)
            setHoleColor(Color.TRANSPARENT)

            // Slices are sized by their share of the total. The printed labels still show counts
            // through the formatter above.
            this.setUsePercentValues(true)     // 显示百分比
            this.description.setEnabled(false) // 隐藏描述

            // 禁用空洞点击交互
            setRotationEnabled(false)          // 禁止旋转
            this.setHighlightPerTapEnabled(false) // 禁止高亮

            // The first three spans cover only the number, because the label text is appended
            // after they are applied.
            val builder = SpannableStringBuilder(totalCount.toString()).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#1B222E")),
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(dpToPxInt(30), true),
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD), // 应用加粗字体
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append("\n")
                // startIndex is taken after the newline, so the two spans below cover only the
                // label text.
                val startIndex = length
                append(getString(StringRes.string.pie_center_label))
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#CC8A8E98")),
                    startIndex, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(dpToPxInt(12), true),
                    startIndex, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            this.setCenterText(builder)
            this.setEntryLabelTextSize(4f) //扇区标签字体大小
            this.setCenterTextColor(ContextCompat.getColor(this@MeasureResultActivity, R.color.pie_center_text))   // 文字颜色

            setExtraOffsets(0f, 20f, 0f, 10f) // 左[ℹ️]上[ℹ️]右[ℹ️]下[ℹ️]
        }




        // 设置数据
        pieChart.setData(PieData(dataSet))


        // 刷新视图
        pieChart.invalidate()

    }

    companion object {
        /**
         * Launches this screen from any Context. No extras are passed; the data comes from
         * DataViewModel.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MeasureResultActivity::class.java))
        }
    }
}
