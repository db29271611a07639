package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** Visibility and debounced-click helpers for views; a click within 1 s of the last is dropped. */
object ViewClickUtils {

    fun setDebouncedClickListener(view: View?, listener: (View) -> Unit) {
        view?.setDebouncedClickListener { listener(it) }
    }

    fun setDebouncedClickListeners(views: List<View?>, listener: (View) -> Unit) {
        views.forEach { setDebouncedClickListener(it, listener) }
    }

    fun setOnSingleClick(view: View?, callback: (View) -> Unit) = setDebouncedClickListener(view, callback)

    fun View.onDebouncedClick(listener: (View) -> Unit) = setDebouncedClickListener(this, listener)

    fun show(view: View?) {
        view?.show()
    }

    fun hide(view: View?) {
        view?.hide()
    }

    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    fun dpToPxInt(dp: Int): Int = dpToPx(dp.toFloat()).toInt()
}

fun View.show(): View = apply { visibility = View.VISIBLE }
fun View.hide(): View = apply { visibility = View.GONE }
fun View.visible(): View = show()
fun View.gone(): View = hide()
fun View.invisible(): View = apply { visibility = View.INVISIBLE }

fun View.onSingleClick(listener: (View) -> Unit) = setDebouncedClickListener { listener(it) }
fun View.setSingleClickListener(listener: (View) -> Unit) = setDebouncedClickListener { listener(it) }
fun View.debounceClick(listener: (View) -> Unit) = setDebouncedClickListener { listener(it) }
fun View.click(action: (View) -> Unit) = setDebouncedClickListener { action(it) }
fun View.onClick(action: (View) -> Unit) = setDebouncedClickListener { action(it) }
