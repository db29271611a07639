/*
 * Shows a bottom sheet with three wheels for AM/PM, hour and minute, and reports the picked time
 * through callback when Save is tapped. onCreate runs a fixed order: it fills the item lists and
 * records the change baseline, then binds the layout, styles the wheels, attaches adapters and
 * listeners, and wires the Save click. The wheel listeners only store the selected indices in
 * private fields, and emitResult looks up and formats the values once. mode and titleResId are
 * read during onCreate, and mode decides both how many AM/PM entries exist and how the 24-hour
 * hour is derived.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.Utils
import com.contrarywind.view.WheelView
import app.client.main.base.dialog.BaseBottomDialog
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogAlarmTimeBinding
import unnamed.StringIds
import unnamed.setSingleClickListener
import unnamed.ListWheelAdapter
import unnamed.OnWheelSelectedListener

@SuppressLint("ViewConstructor")
class AlarmTimeDialog(context: Context) : BaseBottomDialog(context) {

    // 标题资源ID
    var titleResId: Int = 0

    // 时间选择结果回调，参数分别为弹窗、12小时制时间文本、24小时制时间文本、AM/PM索引、小时索引、分钟索引、是否变更
    var callback: ((dialog: AlarmTimeDialog, time: String, time24: String, amPmSelectId: Int, hourSelectId: Int, minuteSelectId: Int, isChange: Boolean) -> Unit)? = null

    // 时间选择模式
    var mode:Int = 1

    // 初始化时间数据
    var initialAmPm = 0
    var initialHour = 0
    var initialMinute = 0


    private lateinit var mBinding: DialogAlarmTimeBinding

    // 当前分钟索引
    private var minute = 0

    // 当前小时索引
    private var hour = 0

    // 是否为上午
    private var isAm = true

    // AM/PM索引
    private var amPmIndex = 0

    /**
     * Labels for the first wheel, holding one or two entries depending on mode.
     */
    private var amPmItems = ArrayList<String>()

    // 小时列表项
    private var hourItems = ArrayList<Int>()

    // 分钟列表项
    private var minuteItems = ArrayList<Int>()

    /**
     * loadInitialData must run before bindListeners, which hands these lists to the wheel
     * adapters, and mBinding must be assigned before any of the view steps that read it.
     */
    override fun onCreate() {
        super.onCreate()
        loadInitialData()
        mBinding = DialogAlarmTimeBinding.bind(popupImplView)
        initView()
        setupWheelViews()
        bindListeners()
        bindSaveClick()
    }

    /**
     * Appends to the three item lists, then copies the current selection indices into initialAmPm,
     * initialHour and initialMinute, replacing any values assigned to those fields before
     * onCreate; emitResult compares against this baseline to set isChange.
     */
    fun loadInitialData() {
        // 填充AM/PM选项
        amPmItems.addAll(getAmPmItems(mode))

        // 填充小时选项
        hourItems.addAll(getHourItems(false))

        // 填充分钟选项
        minuteItems.addAll(getMinuteItems())

        // 记录初始选择状态
        initialAmPm = amPmIndex
        initialHour = hour
        initialMinute = minute

        // 更新时间状态
        updateIsAm()
    }

    // 初始化标题
    private fun initView() {
        mBinding.tvTitle.setText(titleResId)
    }

    /**
     * The result is emitted before dismiss is called, so the callback receives the dialog before
     * it starts closing.
     */
    private fun bindSaveClick() {
        mBinding.tvSave.setSingleClickListener { v ->
            if (v == mBinding.tvSave) {
                emitResult()
                dismiss()
            }
        }
    }

    // 更新AM/PM显示状态
    fun updateIsAm() {
        // In modes 2 and 3 the AM/PM wheel holds a single entry at index 0, so AM or PM comes from
        // the mode rather than from amPmIndex; for example mode 3 gives isAm false even though
        // amPmIndex is 0.
        isAm = when (mode) {
            2 -> {  // 单独AM选项
                true
            }
            3 -> {    // 单独PM选项
                false
            }
            else -> {   // 默认模式
                amPmIndex == 0
            }
        }
    }

    // 发送回调数据
    private fun emitResult() {
        // 判断时间变更状态
        val changed = amPmIndex != initialAmPm ||
                hour != initialHour ||
                minute != initialMinute

        // 获取组件数值
        val ampm = getAmPmText(amPmIndex)
        // Hour values run 0 to 11, so the 12-hour text shows 0 for the first hour.
        var hourInt = getHour(hour)
        val minuteInt = getMinute(minute)

        // 格式化时间字符串
        val timeBuilder = StringBuilder()
        // For hour index 7, minute index 5 and the PM entry, time becomes "7:05 " followed by the
        // PM label; the hour is not zero-padded here, unlike in the 24-hour text.
        timeBuilder.append(hourInt)
        timeBuilder.append(":")

        // 两位数分钟格式化（补零）
        if (minuteInt < 10) {
            timeBuilder.append("0$minuteInt")
        } else {
            timeBuilder.append(minuteInt)
        }
        timeBuilder.append(" ")
        timeBuilder.append(ampm)
        val time=timeBuilder.toString()
        val timeBuilder24 = StringBuilder()
        // Adds 12 for PM, so PM hour 7 becomes 19 and PM hour 0 becomes 12; AM hours stay 0 to 11
        // and are padded below, giving "00:30" for AM hour 0, minute 30.
        if (!isAm){
            hourInt+=12
        }

        // 24小时制小时格式化（补零）
        if (hourInt < 10) {
            timeBuilder24.append("0$hourInt")
        } else {
            timeBuilder24.append(hourInt)
        }
        timeBuilder24.append(":")

        // 两位数分钟格式化（补零）
        if (minuteInt < 10) {
            timeBuilder24.append("0$minuteInt")
        } else {
            timeBuilder24.append(minuteInt)
        }
        val time24=timeBuilder24.toString()
        // 执行回调
        callback?.invoke(this, time,time24, amPmIndex, hour, minute, changed)
    }

    // 获取当前选中的AM/PM文本
    fun getAmPmText(position: Int): String {
        // The list is empty only before loadInitialData has run; otherwise a position outside the
        // list throws IndexOutOfBoundsException, and the same holds for getHour and getMinute.
        if (amPmItems.isEmpty()) return ""
        return amPmItems[position]
    }

    // 获取当前选中的小时值
    fun getHour(position: Int): Int {
        if (hourItems.isEmpty()) return 0

        return hourItems[position]
    }

    // 获取当前选中的分钟值
    fun getMinute(position: Int): Int {
        if (minuteItems.isEmpty()) return 0
        return minuteItems[position]
    }

    companion object {
        // 生成AM/PM选项
        fun getAmPmItems(mode: Int): MutableList<String> {
            val context = Utils.getApp()
            val amString = context.getString(StringIds.getAmResId())
            val pmString = context.getString(StringIds.getPmResId())
            val items = ArrayList<String>()

            // 根据模式添加选项
            when (mode) {
                2 -> {
                    items.add(amString)
                }
                3 -> {
                    items.add(pmString)
                }
                else -> {
                    items.add(amString)
                    items.add(pmString)
                }
            }
            return items
        }

        // 生成小时选项
        fun getHourItems(is24: Boolean = false): MutableList<Int> {
            val hourItems = ArrayList<Int>()
            for (i in 0..11) hourItems.add(i)

            // 整合为24小时制（小时数量翻倍）
            if (is24) {
                val tempItems = ArrayList<Int>()
                for (item in hourItems) {
                    tempItems.add(item + 12)
                }
                hourItems.addAll(tempItems)
            }
            return hourItems
        }

        // 生成分钟选项
        fun getMinuteItems(): MutableList<Int> {
            val minuteItems = ArrayList<Int>()
            for (i in 0..59) minuteItems.add(i)
            return minuteItems
        }
    }

    // 设置滚轮视图属性
    private fun setupWheelViews() {
        setupWheel(mBinding.wheelViewAmPm, amPmIndex)
        setupWheel(mBinding.wheelViewHour, hour)
        setupWheel(mBinding.wheelViewMinute, minute)
    }

    /**
     * Styles one wheel and moves it to selectedPosition: non-cyclic, three visible rows with wide
     * line spacing, a transparent divider and alpha-faded outer rows.
     */
    fun setupWheel(wheelView: WheelView, selectedPosition: Int) {
        val textColorCenter = Color.parseColor("#3C71E6")
        val textColorOut = Color.parseColor("#80000000")
        wheelView.apply {
            setCyclic(false)
            setTextColorCenter(textColorCenter)
            setTextColorOut(textColorOut)
            setTextSize(24f)
            setAlphaGradient(true)
            setDividerColor(0)
            setCurrentItem(selectedPosition)
            setLineSpacingMultiplier(3f)
            setItemsVisibleCount(3)
            setGravity(Gravity.CENTER)
        }
    }

    // 初始化滚轮视图适配器
    private fun bindListeners() {
        // Each listener stores only the wheel index; the AM/PM one also recomputes isAm so that
        // the 24-hour conversion follows the wheel.
        bindWheel(mBinding.wheelViewAmPm, amPmItems) {
            amPmIndex = it
            updateIsAm()
        }
        bindWheel(mBinding.wheelViewHour, hourItems) { hour = it }
        bindWheel(mBinding.wheelViewMinute, minuteItems) { minute = it }
    }

    /**
     * A ListWheelAdapter over the list keeps wheel positions equal to list indices, which the
     * getAmPmText, getHour and getMinute lookups rely on.
     */
    fun <T> bindWheel(wheel: WheelView, items: List<T>, onItem: OnWheelSelectedListener) {
        wheel.adapter = ListWheelAdapter(items)
        wheel.setOnItemSelectedListener(onItem)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    
    /**
     * DialogAlarmTimeBinding.bind in onCreate expects the views of this layout.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_alarm_time
}
