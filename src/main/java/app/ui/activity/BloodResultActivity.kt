/*
 * Shows a blood-pressure result screen by observing the view model's record list and handling each
 * non-empty update. Each update fills in the status, reading text and indicator from the latest
 * record, then redraws a bar chart and a pie chart. The bar chart uses a newest-first copy of the
 * records, draws systolic and diastolic bars at each record's index and shows each date only once.
 * The pie chart counts records per pressure category and shows the total in its centre. onCreate
 * sets up the status bar, blanks the pie chart, starts observing and wires the back and more
 * buttons.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import app.client.main.base.ui.BaseBindingActivity
import app.R.color
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityBloodResultBinding
import unnamed.Analytics
import unnamed.BloodPressureRecord
import unnamed.BloodResultViewModel
import unnamed.DateFormatter
import unnamed.ResourceIdResolver
import unnamed.StatusBarHelper
import unnamed.ViewClickUtils
import unnamed.ViewClickUtils.onDebouncedClick
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.components.XAxis
import localization.R.string

class BloodResultActivity: BaseBindingActivity<CoreActivityBloodResultBinding>(){
    /**
     * Obtained through viewModels(), so the instance and its records outlive configuration changes
     * of this activity.
     */
    private val viewModel: BloodResultViewModel by viewModels()

    private fun initClickListeners() {
        binding.ivBack.onDebouncedClick { onBackClick(it) }
        binding.tvMore.onDebouncedClick { onMoreClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Finishes after starting the analysis screen, so going back from there does not land on this
     * result screen again.
     */
    private fun onMoreClick(view: View) {
        Analytics.logEvent("pressure_result_more")
        BloodAnalysisActivity.start(this)
        finish()
    }

    private fun observeRecords() {
        // Observes with this activity as lifecycle owner, so every emitted list is handled by
        // onRecordsChanged.
        viewModel.records.observe(this) { onRecordsChanged(it) }
    }

    private fun onRecordsChanged(records: List<BloodPressureRecord>) {
        // An empty list leaves every view as it was, which also keeps the averages in
        // renderBarChart from running on no data.
        if(records.isEmpty()){
            return
        }
        // The status comes from the final element in the view model's order, not from the
        // date-sorted copy built for the bar chart.
        val last = records.last()
        if (last.position in 1..6) {
            // Positions 1 to 6 pick a string resource by name, so position 3 resolves
            // "pressure_result3"; any other position keeps the previous status text.
            binding.tvStatus.text = getString(ResourceIdResolver.resolve("pressure_result${last.position}"))
        }
        binding.tvStatusValue.text = "${last.systolic}/${last.diastolic}  ${last.heartRate}BPM"
        binding.bloodPressureIndication.setValues(last.systolic, last.diastolic)
        //---图表
        val sortedDescending = records.sortedWith( DateDescComparator())
        renderBarChart(sortedDescending)
        renderPieChart(records)

    }

    private fun setupHeartChart() {
        Analytics.logEvent("s_heart_result")
        with(binding.pieChart1) {
            // A blank no-data text keeps the pie chart empty until the first records arrive.
            setNoDataText("")
        }
    }

    private fun renderBarChart(it: List<BloodPressureRecord>) {
        // 计算平均值
        binding.tvSystolicValue.text = it.map { it.systolic }.average().toInt().toString()
        binding.tvDiastolicValue.text = it.map { it.diastolic }.average().toInt().toString()
        binding.tvBmpValue.text = it.map { it.heartRate }.average().toInt().toString()

        // Entry x is the record's index in the sorted list, so the newest record sits at x 0 and
        // older ones follow to the right.
        val diastolicEntries = it.indices.map { i ->
            BarEntry(i.toFloat(), it[i].diastolic.toFloat())
        }

        val systolicEntries = it.indices.map { i ->
            BarEntry(i.toFloat(), it[i].systolic.toFloat())
        }

        val barColors = it.indices.map { i ->
            val systolic = it[i].systolic
            val diastolic = it[i].diastolic

            // Branches are tried in order and the first match wins: 135/85 fails crisis and stage
            // 2, then matches stage 1 through the systolic 130..139 range.
            ContextCompat.getColor(this, when {
                systolic > 180 || diastolic > 120 -> color.bp_crisis
                systolic in 140..189 || diastolic in 90..120 -> color.bp_high_stage2
                systolic in 130..139 || diastolic in 80..90 -> color.bp_high_stage1
                systolic in 120..129 && diastolic in 60..79 -> color.bp_elevated
                systolic in 90..119 && diastolic in 60..79 -> color.bp_normal
                else -> color.bp_low
            })
        }
        // Diastolic bars get a fixed light fill with a matching border, while systolic bars carry
        // the per-record category colors.
        val diastolicDataSet = BarDataSet(diastolicEntries, "").apply {
            setBarBorderWidth(0.8f)
            setBarBorderColor("#F5F9FB".toColorInt())
            setColor("#F5F9FB".toColorInt())
            setValueTextSize(10f)
            setValueFormatter(SummaryValueFormatter())
        }

        val systolicDataSet = BarDataSet(systolicEntries, "").apply {
            setColors(barColors)
            setValueTextSize(10f)
            setValueFormatter(BarValueFormatter())
        }

        // Both sets use the same x indices and are not grouped, so at each index the diastolic bar
        // occupies the same slot as the systolic bar.
        val barData = BarData(arrayListOf(systolicDataSet, diastolicDataSet))

        binding.barChart.apply {
            description.setEnabled(false)
            legend.setEnabled(false)
            // DateFormatter.format must return a value for every record here; the !! throws if it
            // returns null.
            val dateLabels = it.mapTo(ArrayList()) { record ->
                DateFormatter.format(record.createTime, "M/d")!!
            }
            // 日期标签过滤
            var previousDate: String? = null
            // Only a repeat of the previous distinct date is blanked, and the newest-first sort
            // keeps same-day records next to each other: 3/2, 3/2, 3/1 becomes 3/2, blank, 3/1.
            for (i in dateLabels.indices) {
                val currentDate = dateLabels[i]
                if (i == 0 || currentDate != previousDate) {
                    previousDate = currentDate
                } else {
                    dateLabels[i] = ""
                }
            }
            val barEntriesCount = systolicEntries.size
            // Bar width grows with the record count, up to 0.3 of an x unit: 3 records give 0.15,
            // and 6 or more give 0.3.
            val groupSpace = when (barEntriesCount) {
                1 -> 0.05f
                2 -> 0.10f
                3 -> 0.15f
                4 -> 0.20f
                5 -> 0.25f
                else -> 0.3f
            }
            barData.setBarWidth(groupSpace)
            xAxis.apply {
                setYOffset(8f)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setDrawGridLines(false)
                setDrawAxisLine(true)
                setTextSize(12f)
                setAxisLineColor("#D3D3D3".toColorInt())
                setGranularity(1f)
                // Half a unit of padding on each side centres each bar in its own slot, so 4
                // records span -0.5 to 3.5.
                setAxisMinimum(-0.5f)
                setAxisMaximum(barEntriesCount - 0.5f)
                // With granularity 1 and one label per record, the labels fall on whole indices,
                // which DateLabelFormatter maps back to dates.
                setLabelCount(dateLabels.size, false)
                setValueFormatter(DateLabelFormatter(dateLabels))  //用自定义方法来表示标签的具体内容
            }
            axisRight.setEnabled(false)

            axisLeft.apply {
                setTextSize(12f)
                setGranularity(30f)
                setAxisMinimum(0f)
                // The scale is fixed at 0 to 300 with exactly 5 forced labels, so the left axis
                // shows 0, 75, 150, 225 and 300.
                setAxisMaximum(300f)
                setAxisLineColor("#D3D3D3".toColorInt())
                setDrawAxisLine(true)
                setDrawGridLines(false)
                setLabelCount(5, true)
            }
            setScaleEnabled(false)
            setDragXEnabled(true)
            setDragYEnabled(false)
            setHighlightPerTapEnabled(false)
            setHighlightPerDragEnabled(false)
            setExtraOffsets(10f, 0f, 0f, 20f)
            setData(barData)
            // 指定可见区域最多能容纳多少个条形。
            setVisibleXRangeMaximum(6f)
            setFitBars(true)
            invalidate()
        }

    }



    // 饼状图
    private fun renderPieChart(records: List<BloodPressureRecord>) {
        val statusLabels = listOf(
            getString(string.bp_level_low),
            getString(string.bp_level_normal),
            getString(string.bp_level_elevated),
            getString(string.bp_level_stage1),
            getString(string.bp_level_stage2),
            getString(string.bp_level_crisis)
        )

        // The labels, colors and counts share one index order, from 0 for low to 5 for crisis.
        val statusColors = listOf(color.bp_low, color.bp_normal, color.bp_elevated, color.bp_high_stage1, color.bp_high_stage2, color.bp_crisis)

        //统计各个血压状态的数量
        val counts = IntArray(6) { 0 }
        //依次遍历每条血压记录，按标准判断该条记录属于哪种状态，并累计到对应的数组位置中。
        records.forEach { record ->
            val sys = record.systolic
            val dia = record.diastolic
            when {
                // Readings over 180 systolic or 120 diastolic go straight to crisis at index 5.
                // The rest are tested from stage 2 down to low, so 110/70 reaches normal at index
                // 1.
                sys <= 180 && dia <= 120 -> when {
                    sys in 140..189 || dia in 90..120 -> counts[4]++
                    sys in 130..139 || dia in 80..90 -> counts[3]++
                    sys in 120..129 && dia in 60..79 -> counts[2]++
                    sys in 90..119 && dia in 60..79 -> counts[1]++
                    sys < 90 || dia < 60 -> counts[0]++
                }
                else -> counts[5]++
            }
        }
        val total = counts.sum()
        // 准备饼图数据
        val pieEntries = ArrayList<PieEntry>()
        var colorValue = ArrayList<Int>()
        // Categories with a zero count are skipped, which keeps pieEntries and colorValue aligned
        // so each slice gets its own category color.
        counts.forEachIndexed { index, count ->
            if (count > 0) {
                pieEntries.add(PieEntry(count.toFloat(), statusLabels[index]))
                colorValue.add(ContextCompat.getColor(this,statusColors[index]))
            }
        }
        // total is the sum of all category counts and becomes the number in the chart's centre.
        configurePieChart(binding.pieChart1,total, pieEntries, colorValue)
    }

    private fun configurePieChart(
        pieChart: PieChart,
        total:Int,
        pieEntries: List<PieEntry>,
        colors: List<Int>
    ) {
        // 数据集配置
        val dataSet = PieDataSet(pieEntries, "").apply {
            // colors must be index-aligned with pieEntries, as built by renderPieChart.
            setColors(colors)
            setSliceSpace(0.4f)
            setSelectionShift(0.6f)
            setValueTextSize(12f)
            setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
            setUsingSliceColorAsValueLineColor(true)
            setValueLineVariableLength(true)
            setValueLinePart1OffsetPercentage(80f)
            // Percent mode is turned on below, but PieValueFormatter reads entry.value, so the
            // slice labels show record counts rather than percentages.
            setValueFormatter(PieValueFormatter())
        }

        pieChart.legend.apply {
            setWordWrapEnabled(true)
            setForm(Legend.LegendForm.CIRCLE)
            setFormSize(10f)
            setOrientation(Legend.LegendOrientation.HORIZONTAL)
            setDrawInside(false)
            setXEntrySpace(10f)
            setTextColor("#1B222E".toColorInt())
            setTextSize(10f)
        }

        // 图表配置
        pieChart.apply {
            setDrawHoleEnabled(true)
            setHoleRadius(75f)
            setTransparentCircleRadius(20f)
            setTransparentCircleAlpha(0)     // 完全隐藏透明层
            setTransparentCircleColor(Color.WHITE)
            setHoleColor(Color.TRANSPARENT)
            setUsePercentValues(true)

            // 禁用描述
            description.setEnabled(false)
            // 禁用旋转和高亮
            setRotationEnabled(false)
            setHighlightPerTapEnabled(false)
            // The centre text shows the total in bold dark type, then a newline and a grey
            // caption. The caption spans start at numText.length, so they also cover the newline.
            // The block returns the builder itself as the text.
            setCenterText(with(SpannableStringBuilder()) {
                val numText = total.toString()
                append(numText)
                setSpan(
                    ForegroundColorSpan("#1B222E".toColorInt()),
                    0, numText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(ViewClickUtils.dpToPxInt(30),true),
                    0, numText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0, numText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 2. 添加第二行文字（灰色小字）
                val descText = getString(string.pie_center_caption)
                append("\n${descText}")

                setSpan(
                    ForegroundColorSpan("#CC8A8E98".toColorInt()),
                    numText.length, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(ViewClickUtils.dpToPxInt(12),true),
                    numText.length, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this
            })
            // 标签设置
            setEntryLabelTextSize(4f)
            setCenterTextColor(ContextCompat.getColor(this@BloodResultActivity, color.pie_center_text))
            setExtraOffsets(0f, 20f, 0f, 10f)
            setData(PieData(dataSet))

            invalidate()
        }
    }

    override fun getLayoutId(): Int = 0

    override fun initBinding(): CoreActivityBloodResultBinding {
        return CoreActivityBloodResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyTo(this, binding.tvTitle)
        setupHeartChart()
        observeRecords()
        initClickListeners()
    }

    companion object Launcher2 {
        /**
         * Starts the screen without extras; all displayed data comes from the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BloodResultActivity::class.java))
        }
    }
}
