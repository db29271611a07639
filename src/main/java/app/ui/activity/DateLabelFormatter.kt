package app.ui.activity

import unnamed.Logger2
import unnamed.y6a

class DateLabelFormatter(private val labels: List<String>) : y6a() {
    override fun d(value: Float): String {
        Logger2.logTest("------getFormattedValue-----" + value)
        // A single label shows at every position; out-of-range indices give an empty label.
        return if (labels.size == 1) labels[0] else labels.getOrNull(value.toInt()) ?: ""  // 直接通过索引获取日期
    }
}
