package app.ui.activity

import com.github.mikephil.charting.data.PieEntry
import unnamed.y6a

class PieValueFormatter : y6a() {
    override fun e(value: Float, entry: PieEntry?): String {
        // The number is truncated toward zero, 2.9 shows 2; a null entry renders "null".
        return entry?.let { it.j().toInt() }.toString()
    }
}
