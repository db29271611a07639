/*
 * Labels diastolic bars with their y value truncated to an integer, so 79.6 shows as 79.
 */
package app.ui.activity

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class SummaryValueFormatter : ValueFormatter() {
        override fun getBarLabel(entry: BarEntry?): String = entry?.let {
            it.y.toInt()
        }.toString()
    }
