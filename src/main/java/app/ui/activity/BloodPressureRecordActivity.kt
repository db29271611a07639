/*
 * Records one blood pressure reading and hands off to the result screen once the save is
 * confirmed. Three wheels set the systolic, diastolic and pulse values, and a dialog picker sets
 * the date and time. Each systolic or diastolic change reclassifies the reading into a level that
 * drives the indicator and the status texts. Saving passes a record to the view model, then polls
 * every 100 ms until the view model's savedTime emits. Only then does it open BloodResultActivity
 * and close.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView

import androidx.activity.viewModels

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.coorchice.library.SuperTextView

import app.client.main.base.ui.BaseBindingActivity

import java.util.Calendar
import java.util.Date

import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityBloodPressureBinding

import unnamed.Analytics
import unnamed.BloodPressureRecord
import unnamed.BloodPressureViewModel
import unnamed.DateFormatter
import unnamed.ResourceIdResolver
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

class BloodPressureRecordActivity : BaseBindingActivity<CoreActivityBloodPressureBinding>() {

    private var timePicker: TimePickerView? = null
    /**
     * Set on the first save tap so that later taps return early instead of saving the record
     * again.
     */
    private var saving = false
    private var selectedDate: Date? = null
    /**
     * Written only by the savedTime observer and read by finishIfReady to decide between leaving
     * the screen and polling again.
     */
    private var dataReady = false
    val viewModel: BloodPressureViewModel by viewModels()

    /**
     * Each default equals 20 plus the start index given to its wheel in setupWheels, so the wheels
     * open on these values: 20+99=119, 20+59=79, 20+49=69.
     */
    private var sysValue = 119
    private var diaValue = 79
    private var bpmValue = 69
    /**
     * Classification result from updateStatus, stored in the record as its position; 1 until
     * updateStatus first runs.
     */
    private var statusLevel = 1

    // Polls until the saved record has been reported back, then opens the result screen.
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Clearing the queue before calling finishIfReady, which may post again, keeps at most
            // one poll pending.
            removeCallbacksAndMessages(null)
            finishIfReady()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, BloodPressureRecordActivity::class.java))
        }
    }

    override fun initBinding(): CoreActivityBloodPressureBinding {
        return CoreActivityBloodPressureBinding.inflate(layoutInflater)
    }

    override fun layoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.fitTitleBar(this, binding.tvTitle)
        initViews()
        observeSavedTime()
        bindClicks()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending poll so the loop cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun initViews() {
        Analytics.logEvent("s_pressure_record")

        val now = Date()
        selectedDate = now
        binding.tvDate.text = DateFormatter.format(now, "yyyy    M    d")
        binding.tvTime.text = DateFormatter.format(now, "HH : mm")

        // The picker must exist before clTime is tapped, since that click only calls show on it.
        showTimePicker()
        setupWheels()
    }

    private fun bindClicks() {
        binding.ivBack.setDebouncedClickListener { finish() }

        binding.clTime.setDebouncedClickListener {
            Analytics.logEvent("c_pressure_time")
            Analytics.logEvent("s_pressure_time_pop")
            timePicker?.show()
        }

        binding.tvSave.setDebouncedClickListener {
            if (saving) return@setDebouncedClickListener
            Analytics.logEvent("pressure_record_save")
            saving = true

            // Falls back to the current time if no date has been stored, although initViews always
            // sets one first.
            val record = BloodPressureRecord(
                systolicValue = sysValue,
                diastolicValue = diaValue,
                heartValue = bpmValue,
                createTime = selectedDate ?: Date(),
                position = statusLevel
            )
            viewModel.saveBloodPressure(record)

            Analytics.logEvent("pressure_save_load")
            // If savedTime has not emitted yet, this starts the 100 ms polling loop through the
            // handler.
            finishIfReady()
        }
    }

    private fun observeSavedTime() {
        // Any emission counts as confirmation; the emitted value itself is not read.
        viewModel.savedTime.observe(this) {
            dataReady = true
        }
    }

    fun showTimePicker() {
        val selectedDate = Calendar.getInstance()
        // The picker's range ends at the current moment, so a reading cannot be dated in the
        // future.
        val startDate = Calendar.getInstance().apply { set(2014, 1, 23) }

        // The callback runs when returnData is called from the custom submit button;
        // `this.selectedDate` is the activity field, not the local Calendar that shadows it.
        timePicker = TimePickerBuilder(this) { date, _ ->
            val dateStr = DateFormatter.format(date, "yyyy    M    d")
            val timeStr = DateFormatter.format(date, "HH:mm")
            this.selectedDate = date
            binding.tvDate.text = dateStr
            binding.tvTime.text = timeStr
        }
            .setDate(selectedDate)
            .setRangDate(startDate, selectedDate)
            .setLayoutRes(R.layout.m0) { v ->
                val tvSubmit: SuperTextView = v.findViewById<SuperTextView>(R.id.T7)!!
                val ivCancel: ImageView = v.findViewById<ImageView>(R.id.y1)!!
                tvSubmit.setDebouncedClickListener {
                    Analytics.logEvent("pressure_time_save")
                    // returnData delivers the wheel selection to the builder callback, which
                    // updates selectedDate and both text views before the dialog closes.
                    timePicker?.returnData()
                    timePicker?.dismiss()
                }
                ivCancel.setDebouncedClickListener {
                    timePicker?.dismiss()
                }
            }
            .setBgColor(0)
            .isDialog(true)
            .setOutSideColor(Color.parseColor("#a6000000"))
            .setDividerColor(0)
            .setTextColorCenter(Color.parseColor("#1B222E"))
            .setTextColorOut(Color.parseColor("#8A8E98"))
            .setItemVisibleCount(7)
            .setLineSpacingMultiplier(2.6f)
            .isCyclic(false)
            .setContentTextSize(16)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel("", "", "", "", "", "")
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(true)
            .build()
    }

    fun setupWheels() {
        binding.bloodPressureIndication.setSysCurrentValue(sysValue)
        binding.bloodPressureIndication.setDiaCurrentValue(diaValue)
        updateStatus()

        // The third argument is an index, not a value: index 99 in 20..300 shows 119, matching
        // sysValue's default.
        val sysList = setupWheel(binding.wheelViewSys, 300, 99)
        val diaList = setupWheel(binding.wheelViewDia, 300, 59)
        val bpmList = setupWheel(binding.wheelViewBpm, 200, 49)

        binding.wheelViewSys.setOnItemSelectedListener { index ->
            Analytics.logEvent("c_pressure_data")
            // The listener's index maps back to the value through the list that setupWheel
            // returned, so the list and the adapter must stay the same.
            sysValue = sysList[index]
            binding.bloodPressureIndication.setSysCurrentValue(sysValue)
            updateStatus()
        }
        binding.wheelViewDia.setOnItemSelectedListener { index ->
            Analytics.logEvent("c_pressure_data")
            diaValue = diaList[index]
            binding.bloodPressureIndication.setDiaCurrentValue(diaValue)
            updateStatus()
        }
        binding.wheelViewBpm.setOnItemSelectedListener { index ->
            Analytics.logEvent("c_pressure_data")
            // Pulse is not part of the classification, so no status update follows.
            bpmValue = bpmList[index]
        }
    }

    // Fills the wheel with the values 20..max; currentIndex is a position in that list.
    fun setupWheel(
        wheelView: WheelView,
        max: Int,
        currentIndex: Int
    ): List<Int> {
        wheelView.setCyclic(false)
        wheelView.setTextColorCenter(Color.parseColor("#1B222E"))
        wheelView.setTextColorOut(Color.parseColor("#525761"))
        wheelView.setTextSize(20f)
        wheelView.setAlphaGradient(true)
        wheelView.setDividerColor(Color.parseColor("#CFD3DC"))
        wheelView.setCurrentItem(currentIndex)
        wheelView.setLineSpacingMultiplier(2f)
        wheelView.setItemsVisibleCount(5)

        // The list starts at 20, so a value equals its index plus 20; for example, 300 gives 281
        // entries.
        val list = (20..max).toList()
        wheelView.setAdapter(ArrayWheelAdapter(list))
        return list
    }

    // Classifies the reading into levels 1..6, which select the range and result texts.
    fun updateStatus() {
        // The first matching branch wins. For example, 135/95 gives 5 because diastolic 95 matches
        // before the 130..139 branch is tested. The defaults 119/79 give 2, and 85/70 falls
        // through to 1.
        statusLevel = when {
            (sysValue > 180 || diaValue > 120) -> 6
            ((sysValue in 140..180) || (diaValue in 90..120)) -> 5
            ((sysValue in 130..139) || (diaValue in 80..90)) -> 4
            ((sysValue in 120..129) && (diaValue in 60..79)) -> 3
            ((sysValue in 90..119) && (diaValue in 60..79)) -> 2
            else -> 1
        }

        // The resource names are built from the level, so strings numbered 1 through 6 must exist
        // for both prefixes.
        binding.tvStatusRange.text = getString(ResourceIdResolver.stringIdOf("blood_pressure_range${statusLevel}"))
        binding.tvBloodPressureStatus.text = getString(ResourceIdResolver.stringIdOf("pressure_result${statusLevel}"))
    }

    fun finishIfReady() {
        if (dataReady) {
            BloodResultActivity.start(this)
            finish()
        } else {
            // The delayed message reaches handleMessage, which calls this method again, so the
            // check repeats until dataReady turns true.
            handler.sendEmptyMessageDelayed(1, 100)
        }
    }
}
