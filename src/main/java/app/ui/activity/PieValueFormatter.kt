/*
 * Labels pie slices with the entry's own value as an integer, ignoring the passed percentage
 * value.
 */
package app.ui.activity

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PieValueFormatter : ValueFormatter() {
    override fun getPieLabel(value: Float, entry: PieEntry?): String {
        return entry?.let { it.value.toInt() }.toString()
    }
}
