package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.blankj.utilcode.util.ScreenUtils as BlankjScreenUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar

/**
 * Screens draw under a transparent status bar; each moves its top view (title, back button, search
 * box) down by the status bar's height.
 */
object StatusBarHelper {

    fun fitStatusBar(context: Context, view: View) {
        val height = ImmersionBar.getStatusBarHeight(context)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.topMargin += height
            view.layoutParams = params
        } else {
            view.updatePadding(top = view.paddingTop + height)
        }
    }

    fun applyTo(context: Context, view: View) = fitStatusBar(context, view)
    fun setupStatusBar(context: Context, view: View) = fitStatusBar(context, view)
    fun setupTitleBar(context: Context, view: View) = fitStatusBar(context, view)
    fun setup(context: Context, view: View) = fitStatusBar(context, view)
    fun fitTitleBar(context: Context, view: View) = fitStatusBar(context, view)
    fun applyToTitle(context: Context, view: View) = fitStatusBar(context, view)
    fun applyToButton(context: Context, view: View) = fitStatusBar(context, view)
    fun adaptTitleBar(context: Context, view: View) = fitStatusBar(context, view)
}

object SystemBarUtils {

    fun setStatusBarColor(activity: Activity, color: Int, darkFont: Boolean) {
        ImmersionBar.with(activity).statusBarColorInt(color).statusBarDarkFont(darkFont).init()
    }

    fun getNavigationBarHeight(): Int = ImmersionBar.getNavigationBarHeight(Utils.getApp())

    /** Pads the view by the system bars' insets, so that its content stays clear of them. */
    fun applySystemBarInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }
}

object NavigationBarUtils {
    fun getNavigationBarHeight(activity: Activity): Int = ImmersionBar.getNavigationBarHeight(activity)
}

object WindowHelper {

    fun applySoftInputMode(window: Window, mode: Int) {
        window.setSoftInputMode(mode)
    }

    fun applyFullScreen(window: Window, fullScreen: Boolean) {
        if (fullScreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /** The top image sits under the transparent status bar: its top margin clears the bar. */
    fun applyTopImage(image: ImageView?) {
        if (image != null) StatusBarHelper.fitStatusBar(image.context, image)
    }

    /** Content under a transparent status bar, with dark status bar text. */
    fun setImmersive(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

object WindowUtils {
    fun getWindowHeight(): Int = BlankjScreenUtils.getAppScreenHeight()
}

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Dialogs take 80% of the screen width at most. */
    fun dialogMaxWidth(context: Context): Int = (getScreenWidth(context) * 0.8f).toInt()
}
