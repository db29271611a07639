/*
 * Maps an x value to the label at its truncated index; a single label is always returned, and
 * unknown indices give empty text.
 */
package app.ui.activity

import unnamed.Logger2
import com.github.mikephil.charting.formatter.ValueFormatter

class DateLabelFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        Logger2.logTest("------getFormattedValue-----" + value)
        return if (labels.size == 1) labels[0] else labels.getOrNull(value.toInt()) ?: ""  // 直接通过索引获取日期
    }
}
