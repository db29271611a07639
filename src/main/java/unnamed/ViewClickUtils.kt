package unnamed

import android.view.View

/**
 * Visibility and debounced-click helpers for views, called with the view as argument; they are
 * [DimensionUtil]'s. A click within 1 s of the last is dropped.
 */
object ViewClickUtils {

    fun setDebouncedClickListener(view: View?, listener: (View) -> Unit) {
        with(DimensionUtil) { view?.setDebouncedClickListener { listener(it) } }
    }

    fun setDebouncedClickListeners(views: List<View?>, listener: (View) -> Unit) {
        with(DimensionUtil) { views.filterNotNull().setDebouncedClickListeners { listener(it) } }
    }

    fun setOnSingleClick(view: View?, callback: (View) -> Unit) = setDebouncedClickListener(view, callback)

    fun View.onDebouncedClick(listener: (View) -> Unit) = setDebouncedClickListener(this, listener)

    fun show(view: View?) {
        with(DimensionUtil) { view?.show() }
    }

    fun hide(view: View?) {
        with(DimensionUtil) { view?.hide() }
    }

    fun dpToPx(dp: Float): Float = DimensionUtil.dpToPx(dp)

    fun dpToPxInt(dp: Int): Int = DimensionUtil.dpToPxInt(dp)
}

fun View.visible(): View = show()
fun View.gone(): View = hide()
fun View.invisible(): View = apply { visibility = View.INVISIBLE }

fun View.onSingleClick(listener: (View) -> Unit) = setDebouncedClickListener { listener(it) }
fun View.setSingleClickListener(listener: (View) -> Unit) = setDebouncedClickListener { listener(it) }
fun View.debounceClick(listener: (View) -> Unit) = setDebouncedClickListener { listener(it) }
fun View.click(action: (View) -> Unit) = setDebouncedClickListener { action(it) }
fun View.onClick(action: (View) -> Unit) = setDebouncedClickListener { action(it) }

fun dpToPxInt(dp: Int): Int = DimensionUtil.dpToPxInt(dp)
