/*
 * Lets the user create or edit one alarm by picking hour, minute and AM/PM on three wheels and
 * weekdays with check boxes, then saving it. onCreate maps check boxes to day numbers, starts
 * collecting the view model's alarm, and then either asks the view model to load an existing alarm
 * by id or builds a default one from the requested type. Both paths run bindAlarm and then
 * setupWheels, which copy the alarm into the hour, minute, isAm and days fields; the widgets'
 * listeners then keep those fields updated. Saving writes the fields back into the alarm,
 * schedules or cancels it, and waits for the view model's state before showing a dialog that
 * closes the screen.
 */
package app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.contrarywind.view.WheelView
import com.gyf.immersionbar.ImmersionBar
import app.client.main.base.ui.BaseBindingActivity
import kotlinx.coroutines.Job
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ActivityAlarmSettingBinding
import app.location.manager.WeatherDataManager
import unnamed.AlarmScheduler
import unnamed.AlarmSettingViewModel
import unnamed.AlarmType
import unnamed.Analytics
import unnamed.CoroutineLauncher
import unnamed.DelayUtils as Delay
import unnamed.DialogUtils
import kotlinx.coroutines.Dispatchers
import unnamed.Logger2
import unnamed.NotificationPermissionHelper2
import unnamed.StatusBarHelper
import unnamed.StringIds
import unnamed.AlarmStateUtils
import unnamed.WheelAdapter
import androidx.lifecycle.asFlow
import unnamed.resString
import unnamed.setDebouncedClickListener
import unnamed.toTwoDigitString

class AlarmSettingActivity : BaseBindingActivity<ActivityAlarmSettingBinding>() {

    /**
     * Twelve-hour value that pairs with isAm. The hour wheel only lists 1..12, so a value outside
     * that range has no matching wheel item.
     */
    private var hour: Int = 7
    private var minute: Int = 0
    private var isAm: Boolean = true

    /**
     * Selected day numbers, 1 for Sunday through 7 for Saturday. They come from the alarm in
     * bindAlarm, are replaced by the check-box listener, and are written into the alarm by
     * saveAlarm.
     */
    val days by lazy {
        mutableListOf<Int>()
    }
    /**
     * Filled by initDayCheckBoxes. bindAlarm takes each box's position in values() plus one as its
     * day number.
     */
    val dayCheckBoxes by lazy {
        hashMapOf<Int, CheckBox>()
    }

    private var alarm: AlarmEntity? = null
    /**
     * Snapshot of the loaded alarm before any edits, passed to AlarmScheduler.refreshAlarm
     * together with the edited alarm. It stays null for a new alarm.
     */
    private var originalAlarm: AlarmEntity? = null
    private var saveJob: Job? = null

    /**
     * -1 when the extra is absent, which means a new alarm is being created.
     */
    val alarmId: Int by lazy {
        intent.getIntExtra("alarm_id", -1)
    }
    /**
     * Used only for new alarms; -1 or an unknown value gets the morning defaults in
     * createDefaultAlarm.
     */
    val alarmType: Int by lazy {
        intent.getIntExtra("alarm_type", -1)
    }
    /**
     * Every day of the week, the default schedule for a new alarm.
     */
    val weekDays: List<Int> by lazy {
        listOf(1, 2, 3, 4, 5, 6, 7)
    }
    val alarmViewModel by viewModels<AlarmSettingViewModel>()


    override fun initBinding(): ActivityAlarmSettingBinding {
        return ActivityAlarmSettingBinding.inflate(layoutInflater)
    }

    /**
     * The layout comes from the view binding set as content in onCreate.
     */
    override fun getLayoutResId(): Int = 0

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.applyTo(this, binding.ivBack)

        // The check boxes must be in the map before bindAlarm runs, and either observeAlarmFlow or
        // setupViews can call it.
        initDayCheckBoxes()
        observeAlarmFlow()
        setupViews()
    }

    /**
     * repeatOnLifecycle restarts collection each time the screen returns to STARTED, so the same
     * value can arrive more than once.
     */
    private fun observeAlarmFlow() {
        CoroutineLauncher.launch(lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                alarmViewModel.alarmFlow
                    .asFlow()
                    .collect { loadedAlarm ->
                        // The same cached alarm is delivered again on each restart; keep edits.
                        if (alarm != null && alarm === loadedAlarm) return@collect
                        alarm = loadedAlarm
                        originalAlarm = loadedAlarm?.copy()
                        // Falls back to the morning type value when the flow delivers null.
                        bindAlarm(loadedAlarm?.type?.value ?: AlarmType.MORNING.value)
                        // Runs after bindAlarm so the wheels start at the hour, minute and AM/PM
                        // just copied from the alarm.
                        setupWheels()
                    }
            }
        }
    }

    override fun onDestroy() {
        Analytics.logEvent("close_alarm_setting")
        super.onDestroy()
    }
    private fun setupViews() {
        if (alarmId != -1) {
            // 修改，加载数据
            alarmViewModel.loadAlarm(alarmId)
        } else {
            // Must run before bindAlarm, because bindAlarm only copies times and days when alarm
            // is non-null.
            createDefaultAlarm()
            // 新建
            bindAlarm(alarmType)
            setupWheels()

        }

        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.tvContinue.setDebouncedClickListener {
            // Waits 210 ms and then saves only if the screen is still resumed; if the user leaves
            // during that delay, nothing is saved. saveAlarm runs on Main because it shows dialogs
            // and finishes the activity.
            saveJob = CoroutineLauncher.launch(lifecycleScope) {
                Delay.delay(210)

                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    CoroutineLauncher.withDispatcher(Dispatchers.Main) {
                        saveAlarm()
                    }
                }
            }
        }
    }

    private fun initDayCheckBoxes() {
        Analytics.logEvent("view_alarm_setting")
        // Day numbering starts with Sunday as 1 and ends with Saturday as 7, the same range as
        // weekDays.
        dayCheckBoxes[1] = binding.cbSun
        dayCheckBoxes[2] = binding.cbMon
        dayCheckBoxes[3] = binding.cbTue
        dayCheckBoxes[4] = binding.cbWed
        dayCheckBoxes[5] = binding.cbThu
        dayCheckBoxes[6] = binding.cbFri
        dayCheckBoxes[7] = binding.cbSat
    }

    /**
     * Checks each box whose day is in the alarm, or every box when there is no alarm. The listener
     * re-reads all boxes, so unchecking the last checked box is refused. Example: only Monday
     * checked, user unchecks it, getCheckedDays returns empty, Monday is re-checked, a dialog is
     * shown and days keeps Monday. Then the title, label and time fields are filled from the
     * alarm's type and values.
     */
    fun bindAlarm(alarmType: Int) {
        for ((index, day) in dayCheckBoxes.values.withIndex()) {
            day.isChecked = alarm?.days?.contains(index + 1) == true || alarm == null
            day.setOnCheckedChangeListener { _, isChecked ->
                val days = getCheckedDays(dayCheckBoxes)
                if (days.isEmpty()) {
                    day.isChecked = true
                    DialogUtils.showDialog(
                        context = this,
                        message = resString(StringIds.noDaysMessage())
                    )

                    return@setOnCheckedChangeListener
                }
                this.days.clear()
                this.days.addAll(days)
                if (!isChecked) {
                    Analytics.logEvent("close_day", index + 1)
                }

            }
        }
        // Shows the city name from WeatherDataManager; it is not stored in the alarm.
        binding.tvAddress.text = WeatherDataManager.getCityName()

        alarm?.let {
            binding.tvAlarmTitle.text = when (it.type) {
                AlarmType.MORNING -> resString(StringIds.morningTitle())
                AlarmType.EVENING -> resString(StringIds.eveningTitle())
                AlarmType.AIR -> resString(StringIds.airTitle())
            }
            binding.tvLabelAlarm.text = when (it.type) {
                AlarmType.MORNING -> resString(StringIds.morningLabel())
                AlarmType.EVENING -> resString(StringIds.eveningLabel())
                AlarmType.AIR -> resString(StringIds.airLabel())
            }
            hour = it.hour
            minute = it.minute
            isAm = it.isAm
            // For a new alarm this copies weekDays, so all seven days start selected.
            days.clear()
            days.addAll(it.days)

        }

    }

    // Day numbers whose check box is currently checked
    fun getCheckedDays(map: Map<Int, CheckBox>): List<Int> {
        // Result order follows the map's iteration order, not the order the boxes were checked.
        return map.filter { it.value.isChecked }.keys.toList()
    }

    fun setupWheels() {
        // AM/PM
        val ampmList = listOf("AM", "PM")
        binding.wheelViewAmPm.setAdapter(WheelAdapter(ampmList))
        binding.wheelViewAmPm.styleWheel()
        // Must come after styleWheel, which turns cycling on.
        binding.wheelViewAmPm.setCyclic(false)

        // Index 0 is AM and index 1 is PM, matching the currentItem choice below.
        binding.wheelViewAmPm.setOnItemSelectedListener { index ->
            isAm = ampmList[index] == "AM"

        }
        binding.wheelViewAmPm.currentItem = if (isAm) 0 else 1


        // Labels run from "01" to "12", so index equals hour minus one; e.g. hour 7 becomes "07"
        // at index 6.
        val hours = (1..12).map { it.toTwoDigitString() }
        binding.wheelViewHour.setAdapter(WheelAdapter(hours))
        binding.wheelViewHour.styleWheel()
        binding.wheelViewHour.setOnItemSelectedListener { index ->
            Logger2.logAlarm("闹钟时间变化：小时：${hours[index].toInt()}")
            hour = (hours[index].toInt())

        }
        val index = hours.indexOf(this.hour.toTwoDigitString())
        binding.wheelViewHour.currentItem = index
        //分钟
        val minutes = (0..59).map { it.toTwoDigitString() }
        binding.wheelViewMinute.setAdapter(WheelAdapter(minutes))
        binding.wheelViewMinute.styleWheel()

        binding.wheelViewMinute.setOnItemSelectedListener { index ->
            Logger2.logAlarm("闹钟时间变化：分钟：${minutes[index].toInt()}")
            minute = (minutes[index].toInt())

        }

        // Labels run from "00" to "59", so the index equals the minute; e.g. minute 30 lands on
        // index 30.
        val minIndex = minutes.indexOf(this.minute.toTwoDigitString())
        binding.wheelViewMinute.currentItem = minIndex

        // Asks the wheels to re-measure after their adapters and current items were replaced.
        binding.wheelViewAmPm.requestLayout()
        binding.wheelViewHour.requestLayout()
        binding.wheelViewMinute.requestLayout()
    }

    /**
     * Shared look for all three wheels: three visible items, faded outer text, and no visible
     * divider.
     */
    fun WheelView.styleWheel() {
        setTextSize(24f)
        setTextColorCenter("#121212".toColorInt())
        setTextColorOut("#80333333".toColorInt())
        setDividerColor(Color.TRANSPARENT)
        setLineSpacingMultiplier(4.0f)
        setCyclic(true)
        setDividerType(WheelView.DividerType.FILL)
        setItemsVisibleCount(3)
        setAlphaGradient(true)
        setGravity(Gravity.CENTER)
    }


    /**
     * Sets the default time for the requested type; evening defaults to 5:00 PM and the others to
     * 8:00 AM. The new alarm is enabled only when notification permission is granted, and isNight
     * is true only for the evening type.
     */
    fun createDefaultAlarm() {
        when (alarmType) {
            AlarmType.MORNING.value -> {
                // 创建默认 Morning Alarm
                binding.tvAlarmTitle.text = getString(StringIds.morningTitle())
                hour = 8
                minute = 0
                isAm = true
            }

            AlarmType.EVENING.value -> {
                // 创建默认 Evening Alarm
                binding.tvAlarmTitle.text = getString(StringIds.eveningTitle())
                hour = 5
                minute = 0
                isAm = false
            }

            AlarmType.AIR.value -> {
                // 创建默认 Air Alarm
                binding.tvAlarmTitle.text = getString(StringIds.airTitle())
                hour = 8
                minute = 0
                isAm = true
            }

            else -> {
                // 默认按 Morning Alarm 处理
                binding.tvAlarmTitle.text = getString(StringIds.morningTitle())
                hour = 8
                minute = 0
                isAm = true
            }
        }
        val type = AlarmType.fromValue(this.alarmType)
        alarm = AlarmEntity(
            hour = hour,
            minute = minute,
            days = weekDays,
            enabled = NotificationPermissionHelper2.isNotificationPermissionGranted(),
            isAm = isAm,
            isNight = type == AlarmType.EVENING,
            type = type
        )

    }




    /**
     * Empty days disable the alarm and cancel its schedule; otherwise the new days are scheduled
     * against originalAlarm. The state collector is started before alarmViewModel.saveAlarm so the
     * resulting state is not missed. Each relevant state shows an on or off message whose action
     * closes the screen.
     */
    fun saveAlarm() {
        Analytics.logEvent("c_alarm_setting")
        alarm?.let {
            it.hour = hour
            it.minute = minute
            it.isAm = isAm
            if (days.isEmpty()) {
                it.enabled = false
                AlarmScheduler.cancelAlarm(this, it)
                it.days = emptyList()

            }else {
                it.days = days
                AlarmScheduler.refreshAlarm(this, it, originalAlarm)
            }
            CoroutineLauncher.launch(lifecycleScope) {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    alarmViewModel.stateFlow
                        .asFlow()
                        .collect {
                            if (AlarmStateUtils.isRelevant(it)) {
                                val alarmSettingMessage =
                                    if (AlarmStateUtils.isEnabledState(it)) {
                                        resString(StringIds.alarmOnMessage())
                                    } else {
                                        resString(StringIds.alarmOffMessage())
                                    }
                                DialogUtils.showDialogWithAction(
                                    context = this@AlarmSettingActivity,
                                    message = alarmSettingMessage,
                                    finish = {finish()}
                                )
                            }
                        }
                }
            }
            // Hands the edited alarm to the view model for saving; the dialog above reacts to the
            // state this produces.
            alarmViewModel.saveAlarm(it)
        }


    }




}
