package unnamed

import com.lxj.xpopup.core.BasePopupView

/**
 * The popup views that have registered themselves and not yet left (BaseBottomDialog registers in
 * onShow and leaves in onDismiss).
 */
object PopupViewRegistry {
    private val popupViews = mutableSetOf<BasePopupView>()

    fun register(popupView: BasePopupView) {
        popupViews.add(popupView)
    }

    fun unregister(popupView: BasePopupView) {
        popupViews.remove(popupView)
    }
}
