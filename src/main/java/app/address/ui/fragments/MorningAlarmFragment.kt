/*
 * Shows a morning alarm setup screen with three wheel pickers for AM/PM, hour and minute, each
 * writing its selection into the hour, minute and isAm fields inherited from the base fragment.
 * The binding is inflated in onCreateView, and the wheels are filled and set to hour 8 AM in
 * onViewCreated. On first resume, a view event is tracked and the title gets highlighted text.
 * Saving those fields is left to the base class's saveAlarm.
 */
package app.address.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.FragmentGuideMorningBinding
import com.contrarywind.view.WheelView
import unnamed.Analytics
import unnamed.StringIds
import unnamed.ViewUtils
import unnamed.WheelAdapter
import unnamed.formatHour
import unnamed.setHighlightedText

class MorningAlarmFragment : BaseAlarmFragment() {
    private lateinit var binding : FragmentGuideMorningBinding

    override fun onFirstResume() {
        super.onFirstResume()
        Analytics.track("view_morning_alarm_setting")
        prepare()
        // The description string is highlighted inside the title string in the given color.
        binding.tvTitleDesc.setHighlightedText(
            ViewUtils.getStringRes(StringIds.titleRes()),
            listOf(ViewUtils.getStringRes(StringIds.descRes())),
            listOf("#EB5E17".toColorInt())
        )
    }

    private fun prepare() {}

    private fun setupWheels() {
        configureWheels()
    }

    fun configureWheels() {
        // The defaults are written to the fields before the listeners attach, so saving without
        // touching a wheel still gives hour 8, AM.
        hour = 8
        isAm = true
        val wheelAmPm = listOf("AM", "PM")
        binding.wheelViewAmPm
            .also { wheel ->
                wheel.setAdapter(WheelAdapter(wheelAmPm))
                wheel.styleWheel()
                // This runs after styleWheel, which turns cycling on, so only the two-item AM/PM
                // wheel does not wrap.
                wheel.setCyclic(false)
                wheel.setOnItemSelectedListener {
                    isAm = wheelAmPm[it] == "AM"
                }
                wheel.setCurrentItem(if (isAm) 0 else 1)
            }

        // The labels run from 01 to 12, so index 0 is hour 1 and index 11 is hour 12.
        val wheelHours = (1..12).map { it.toString().padStart(2, '0') }
        binding.wheelViewHour
            .also { wheel ->
                wheel.setAdapter(WheelAdapter(wheelHours))
                wheel.styleWheel()
                wheel.setOnItemSelectedListener {
                    hour = wheelHours[it].toInt()
                }
                // This works only if formatHour yields the same zero-padded label: hour 8 must map
                // to 08, at index 7.
                wheel.setCurrentItem(wheelHours.indexOf(hour.formatHour()))
            }

        val wheelMinutes = (0..59).map { it.toString().padStart(2, '0') }
        binding.wheelViewMinute
            .also { wheel ->
                wheel.setAdapter(WheelAdapter(wheelMinutes))
                wheel.styleWheel()
                wheel.setOnItemSelectedListener {
                    minute = wheelMinutes[it].toInt()
                }
                wheel.setCurrentItem(0)
            }
    }

    private fun WheelView.styleWheel() {
        this.setTextSize(24f)
        this.setTextColorCenter("#121212".toColorInt())
        this.setTextColorOut("#80333333".toColorInt())
        this.setDividerColor(Color.TRANSPARENT)
        this.setLineSpacingMultiplier(4f)
        this.setCyclic(true)
        this.setDividerType(WheelView.DividerType.FILL)
        this.setItemsVisibleCount(3)
        this.setAlphaGradient(true)
        this.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here because onViewCreated and onFirstResume both read it.
        binding = FragmentGuideMorningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWheels()
    }
}
