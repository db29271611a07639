/*
 * Small view and value helpers: a debounced click listener, string resources read through the
 * application from Utils, checks of an Int against 1, and rounding a Float to four places.
 * ViewUtils repeats these in object form.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.Utils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 给View设置防抖点击事件
 *
 * @param enabled  DebouncedClickListener的enabled属性
 * @param milliSeconds 防抖延迟时间
 * @param listener 点击回调
 */
fun View.setDebouncedClickListener(
    enabled: Boolean = false,
    milliSeconds: Long = 1000L,
    listener: View.OnClickListener
) {
    // enabled and milliSeconds are passed straight to DebouncedClickListener; the given listener
    // runs only from onDebouncedClick.
    val debouncedListener = object : DebouncedClickListener(enabled, milliSeconds) {
        override fun onDebouncedClick(v: View) {
            listener.onClick(v)
        }
    }
    // Replaces any click listener the view already had.
    setOnClickListener(debouncedListener)
}

/**
 * 获取String资源
 */
fun getStringRes(id: Int): String =
    Utils.getApp().getString(id)

val Int.notOne: Boolean get() = this != 1
val Int.one: Boolean get() = this == 1

fun Float.roundToFourDecimals(): Float {
    // Rounds the float's double value half up; example: 0.33333334f gives 0.3333, 0.99999f gives
    // 1.0.
    return BigDecimal(this.toDouble())
        .setScale(4, RoundingMode.HALF_UP)
        .toFloat()
}

/** The same helpers in the object form that most callers write (ViewUtils.getString(id)). */
object ViewUtils {
    fun getString(id: Int): String = Utils.getApp().getString(id)

    fun getStringRes(id: Int): String = Utils.getApp().getString(id)

    fun isOne(value: Int): Boolean = value.one

    fun isNotOne(value: Int): Boolean = value.notOne
}
