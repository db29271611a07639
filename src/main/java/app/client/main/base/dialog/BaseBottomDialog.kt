/*
 * A bottom popup base that keeps itself in PopupViewRegistry while shown and, once created, pads
 * its bottom edge by the host activity's navigation bar height so content sits above that bar.
 */
package app.client.main.base.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import unnamed.NavigationBarUtils
import unnamed.PopupViewRegistry

abstract class BaseBottomDialog(context: Context) :
    BottomPopupView(context) {

    /**
     * 是否忽略底部导航栏高度
     */
    var mIsIgnoreAddNavHeight: Boolean = false

    override fun onDismiss() {
        super.onDismiss()
        // Registered after super.onShow and removed after super.onDismiss, so the registry holds
        // this view while it shows.
        PopupViewRegistry.unregister(this@BaseBottomDialog)
    }

    override fun onShow() {
        super.onShow()
        PopupViewRegistry.register(this@BaseBottomDialog)
    }

    override fun onCreate() {
        super.onCreate()
        val currentActivity = activity
        // Without an activity, the view keeps its existing padding.
        if (currentActivity != null) {
            val navigationBarHeight: Int = NavigationBarUtils.getNavigationBarHeight(currentActivity)
            popupImplView.layoutParams
            setPadding(0, 0, 0, navigationBarHeight)
        }
    }
}
