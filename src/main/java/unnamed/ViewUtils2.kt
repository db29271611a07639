/*
 * Static view helpers made callable from Java through @JvmStatic, most of which forward directly
 * to like-named Impl functions.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

object ViewUtils2 {

    @JvmStatic
    fun addView(container: ViewGroup, view: View) {
        // Passes null layout params into the shared addViewWithParams path.
        addViewWithParams(container, view, null)
    }

    @JvmStatic
    fun addViewWithParams(container: ViewGroup, view: View, lp: ViewGroup.LayoutParams?) {
        addViewWithParamsImpl(container, view, lp)
    }

    @JvmStatic
    fun matchParentLayoutParams(): ViewGroup.LayoutParams {
        // Returns a new instance on every call, so a caller may change it without affecting other
        // views.
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @JvmStatic
    fun resolveView(view: View): View {
        return resolveViewImpl(view)
    }

    @JvmStatic
    fun generateViewId(): Int {
        return View.generateViewId()
    }

    @JvmStatic
    fun updateView(view: View?) {
        updateViewImpl(view)
    }

    @JvmStatic
    fun isZero(value: Int): Boolean {
        return value == 0
    }

    @JvmStatic
    fun applyToView(view: View): Unit? {
        return applyToViewImpl(view)
    }

    @JvmStatic
    fun enterFullscreen(view: View) {
        // Combines the system-bar and display-cutout type masks with a bitwise or;
        // WindowInsets.Type is available only from API level 30.
        setWindowInsetsType(
            view,
            WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
        )
    }

    @JvmStatic
    fun setWindowInsetsType(view: View, type: Int) {
        setWindowInsetsTypeImpl(view, type)
    }

    @JvmStatic
    fun refreshView(view: View?) {
        refreshViewImpl(view)
    }
}
