/*
 * Lets the user pick an evening reminder time on three wheels for AM/PM, hour and minute, and
 * writes each pick into the hour, isAm and minute state inherited from BaseAlarmFragment.
 * onCreateView inflates the binding, and onViewCreated then sets the highlighted title and calls
 * setupPickers. setupPickers seeds the defaults and wires each wheel's listener to a handler that
 * turns the picked label back into a number.
 */
package app.address.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.contrarywind.view.WheelView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.FragmentGuideEveningBinding
import unnamed.AlarmType
import unnamed.Analytics
import unnamed.DimenUtils
import unnamed.ResGetter
import unnamed.StringIds
import unnamed.TextWheelAdapter
import unnamed.setHighlightedText

class EveningReminderFragment : BaseAlarmFragment() {
    lateinit var binding: FragmentGuideEveningBinding

    private fun setupPickers() {
        Analytics.logEvent("view_evening_reminder_setting")
        // The default is 5 PM, and these values also set the starting wheel positions below.
        hour = 5
        isAm = false
        period = AlarmType.EVENING

        val amPm = listOf("AM", "PM", )
        binding.wheelViewAmPm.apply {
            adapter = TextWheelAdapter(amPm)
            styleWheel(this)
            // Must come after styleWheel, which turns cycling on for every wheel, so this
            // two-entry wheel ends up non-cyclic.
            setCyclic(false)
            setOnItemSelectedListener {
                onAmPmSelected(amPm, it)
            }
            // Index 1 is "PM", so with isAm false the wheel opens on PM.
            val currentItemValue = if (isAm) 0 else 1
            currentItem = currentItemValue
        }

        // Labels run "01" through "12", so a label's index equals its hour minus one.
        val hours = (1..12).map { it.toString().padStart(2, '0') }
        binding.wheelViewHour.apply {
            adapter = TextWheelAdapter(hours)
            styleWheel(this)
            setOnItemSelectedListener { onHourSelected(hours, it) }
            // Finds the label that matches the current hour, which is index 4 for the default 5
            // when the formatted text is "05"; indexOf gives -1 if nothing matches.
            currentItem = hours.indexOf(DimenUtils.formatTwoDigits(hour))
        }

        val minutes = (0..59).map { it.toString().padStart(2, '0') }
        binding.wheelViewMinute.apply {
            adapter = TextWheelAdapter(minutes)
            styleWheel(this)
            setOnItemSelectedListener { onMinuteSelected(minutes, it) }
            currentItem = 0
        }
    }

    private fun onAmPmSelected(amPmList: List<String>, index: Int){
        // Index 0 maps to true (AM), and any other index maps to false.
        val selected = amPmList[index] == "AM"
        isAm = selected
    }

    private fun onHourSelected(hourList: List<String>, index: Int){
        // Parses the zero-padded label, so "07" becomes 7.
        hour = hourList[index].toInt()
    }

    private fun onMinuteSelected(minuteList: List<String>, index: Int){
        minute = minuteList[index].toInt()
    }

    // Shared look of all three wheels; cyclic scrolling is on by default.
    private fun styleWheel(wheel: WheelView) {
        wheel.apply {
            setTextSize(24f)
            setTextColorCenter(Color.parseColor("#121212"))
            setTextColorOut(Color.parseColor("#80333333"))
            setDividerColor(Color.TRANSPARENT)
            setLineSpacingMultiplier(4f)
            setCyclic(true)
            setDividerType(WheelView.DividerType.FILL)
            setItemsVisibleCount(3)
            setAlphaGradient(true)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuideEveningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rStrings = StringIds.instance
        val text = ResGetter.getStringRes(rStrings.titleDescId())
        val boldPartsArray = listOf(ResGetter.getStringRes(rStrings.titleHighlightId()))
        val primaryColorList = listOf(Color.parseColor("#EB5E17"))
        binding.tvTitleDesc.setHighlightedText(text, boldPartsArray, primaryColorList)
        // Runs last because every wheel is reached through the binding, and the binding only
        // exists once onCreateView has run.
        setupPickers()
    }
}
