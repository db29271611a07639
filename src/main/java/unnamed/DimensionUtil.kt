package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

fun Float.dpToPx(): Float = DimensionUtil.dpToPx(this)

fun android.content.Context.dpToPx(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

fun Int.dpToPxInt(): Int = DimensionUtil.dpToPxInt(this)

object DimensionUtil {

    fun dpToPx(value: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value,
            Resources.getSystem().displayMetrics
        )

    fun dpToPxInt(value: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

    fun View.hide() = apply { visibility = View.GONE }

    fun getAppColor(id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    fun View.show() = apply { visibility = View.VISIBLE }

    /**
     * Sets a [DebouncedClickListener] on this view that forwards clicks to [listener].
     *
     * @param canEmitImmediately
     * Passed to [DebouncedClickListener] (default: false).
     * @param timeoutInMillis
     * Passed to [DebouncedClickListener] (default: 1000ms).
     * @param listener
     * Receives the clicks forwarded by the [DebouncedClickListener].
     */
    fun View.setDebouncedClickListener(
        canEmitImmediately: Boolean = false,
        timeoutInMillis: Long = 1000,
        listener: View.OnClickListener
    ) = this.setOnClickListener(object : DebouncedClickListener(canEmitImmediately, timeoutInMillis) {
        override fun onDebouncedClick(v: View) {
            listener.onClick(v)
        }
    })

    /**
     * Sets a [DebouncedClickListener] on each view of this list that forwards clicks to [listener].
     *
     * @param canEmitImmediately
     * Passed to [DebouncedClickListener] (default: false).
     * @param timeoutInMillis
     * Passed to [DebouncedClickListener] (default: 1000ms).
     * @param listener
     * Receives the clicks forwarded by the [DebouncedClickListener].
     */
    fun List<View>.setDebouncedClickListeners(
        canEmitImmediately: Boolean = false,
        timeoutInMillis: Long = 1000,
        listener: View.OnClickListener
    ) {
        forEach {
            it.setOnClickListener(object : DebouncedClickListener(canEmitImmediately, timeoutInMillis) {
                override fun onDebouncedClick(v: View) {
                    listener.onClick(v)
                }
            })
        }
    }
}
