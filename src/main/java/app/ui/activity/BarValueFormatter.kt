package app.ui.activity

import com.github.mikephil.charting.data.BarEntry
import unnamed.y6a

class BarValueFormatter : y6a() {
        /**
         * The number is truncated toward zero, 119.7 shows 119; a null entry renders "null".
         */
        override fun b(entry: BarEntry?): String = entry?.let {
            it.e().toInt()
        }.toString()
    }
