/*
 * Drop-down menu anchored below a given view that closes on back press or an outside tap. show
 * sets the anchor, a translucent shade and the selection callback on a new instance. onCreate
 * binds the layout and wires six items. Each item reports its position, 0 to 5, to the callback
 * only after the dismissal ends. Closing by back press or an outside tap never calls the callback,
 * so the caller hears nothing in that case.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreDialogMainMenuBinding
import com.lxj.xpopup.XPopup as PopupBuilder
import com.lxj.xpopup.enums.PopupPosition
import unnamed.parseColorOrWhite
import unnamed.setThrottledClickListener
import unnamed.trackEvent

/**
 * File: MenuDialog.kt
 * Description: 主菜单弹框
 */
class MenuDialog(context: Context) : AttachPopupView(context) {

    companion object Launcher {
        fun show(
            context: Context,
            view: View,
            onClickDismiss: (Int) -> Unit // 弹框关闭后回调所点菜单项的序号
        ) {
            PopupBuilder.Builder(context)
                .atView(view)
                .popupPosition(PopupPosition.Bottom)
                .shadowBgColor("#73000000".parseColorOrWhite())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(
                    MenuDialog(context).also {
                        it.onMenuSelect = onClickDismiss
                    }
                )
                .show()
        }
    }

    lateinit var mBinding: CoreDialogMainMenuBinding
    private var onMenuSelect: (Int) -> Unit = { }
    override fun getImplLayoutId(): Int = R.layout.core_dialog_main_menu

    override fun onCreate() {
        super.onCreate()
        mBinding = CoreDialogMainMenuBinding.bind(popupImplView)

        prepareViews()
        bindMenuItems()
    }

    private fun prepareViews() {
    }

    /**
     * Callback indices follow item order 0 to 5, but the trackEvent numbers for the first five
     * items are 1, 2, 3, 5 and 4, and the settings item makes no trackEvent call. Because it reads
     * mBinding, this must run only after onCreate has bound the layout.
     */
    fun bindMenuItems() {
        mBinding.tvWeather.setThrottledClickListener {
            trackEvent("c_tap_top", 1)
            dismissWith { onMenuSelect(0) }
        }
        mBinding.tvRadar.setThrottledClickListener {
            trackEvent("c_tap_top", 2)
            dismissWith { onMenuSelect(1) }
        }
        mBinding.tvHurricane.setThrottledClickListener {
            trackEvent("c_tap_top", 3)
            dismissWith { onMenuSelect(2) }
        }
        mBinding.tvHeart.setThrottledClickListener {
            trackEvent("c_tap_top", 5)
            dismissWith { onMenuSelect(3) }
        }
        mBinding.tvAlarm.setThrottledClickListener {
            trackEvent("c_tap_top", 4)
            dismissWith { onMenuSelect(4) } // 提醒
        }
        mBinding.tvSetting.setThrottledClickListener {
            dismissWith { onMenuSelect(5) } // 设置
        }
    }

}
