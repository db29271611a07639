package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.g

object DimensionUtil {

    fun Float.dpToPx(): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )

    fun Int.dpToPxInt(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

    fun View.hide() = apply { visibility = View.GONE }

    fun Int.getAppColor(): Int = ContextCompat.getColor(g.a(), this)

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
