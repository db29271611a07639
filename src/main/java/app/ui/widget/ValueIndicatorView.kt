/*
 * Draws a row of six blood-pressure ranges, from low to crisis, and slides an arrow image sideways
 * so it sits centered under the range that matches the current systolic and diastolic values.
 * Values arrive through setValues or the two single-value setters, and each of these recomputes
 * the arrow position. Placement depends on laid-out widths, so a one-time pre-draw listener
 * repeats it after the first layout.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.health.monitor.app.R
import com.ruffian.library.widget.RView
import unnamed.dpToPxInt

class ValueIndicatorView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var indicatorView: ImageView? = null
    /**
     * Order matters, because updateArrow picks ranges by index, from 0 (low) to 5 (crisis).
     */
    private var rangeViews: List<RView?> = emptyList()

    private var sysValue: Int = 0
    private var diaValue: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_value_indicator, this, true)
    }

    private fun bindViews() {
        indicatorView = findViewById(R.id.iv_indicator)
        rangeViews = listOf(
            findViewById(R.id.view_range_low),
            findViewById(R.id.view_range_normal),
            findViewById(R.id.view_range_elevated),
            findViewById(R.id.view_range_stage_one),
            findViewById(R.id.view_range_stage_two),
            findViewById(R.id.view_range_crisis),
        )

        // Positions can only be computed once the range views have been laid out.
        rangeViews[0]?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Skips placement until both values have been set above zero.
                if (sysValue > 0 && diaValue > 0){
                    updateArrow()
                }
                rangeViews[0]?.viewTreeObserver?.removeOnPreDrawListener(this)
                // Returning false cancels this draw pass, so the moved arrow is drawn on the next
                // one; the listener removes itself first, so it runs only once.
                return false
            }
        })
        indicatorView?.x = -6.dpToPxInt().toFloat()
    }

    private fun alignArrowTo(targetView: RView?) {
        if (targetView == null) return
        val targetWidth = targetView.width
        val arrowWidth = indicatorView?.width ?: 0

        // Uses integer halves: a 101 px range at x 200 with a 20 px arrow gives 200 + 50 - 10 =
        // 240.
        indicatorView?.x = (targetView.x + (targetWidth / 2) - (arrowWidth / 2))
    }

    // Centers the arrow under the range that the systolic/diastolic pair falls into.
    fun updateArrow() {
        // Cases are checked top to bottom and the first match wins. For example, sys 125 with dia
        // 85 misses crisis and stage two, then matches stage one (index 3) through the diastolic
        // test before elevated is ever tried.
        when {
            ((sysValue > 180 || diaValue > 120)) -> alignArrowTo(rangeViews[5])
            (140 <= sysValue && sysValue < 190 || 90 <= diaValue && diaValue < 121) -> alignArrowTo(
                rangeViews[4]
            )

            (130 <= sysValue && sysValue < 140 || 80 <= diaValue && diaValue < 91) -> alignArrowTo(
                rangeViews[3]
            )

            (120 <= sysValue && sysValue < 130 && 60 <= diaValue && diaValue < 80) -> alignArrowTo(rangeViews[2])
            (90 <= sysValue && sysValue < 120 && 60 <= diaValue && diaValue < 80) -> alignArrowTo(rangeViews[1])
            (sysValue < 90 || diaValue < 60) -> alignArrowTo(rangeViews[0])
        }
    }

    fun setValues(sys: Int, dia: Int) {
        sysValue = sys
        diaValue = dia
        // Unlike the single-value setters, this always repositions the arrow, even when the values
        // are unchanged.
        updateArrow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindViews()
        // Runs with both values still 0, which falls into the low case.
        updateArrow()
    }

    fun setSysCurrentValue(value: Int) {
        if (value != sysValue) {
            sysValue = value
            updateArrow()
        }
    }

    fun setDiaCurrentValue(value: Int) {
        if (value != diaValue) {
            diaValue = value
            updateArrow()
        }
    }
}
