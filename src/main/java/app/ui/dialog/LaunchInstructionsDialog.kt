/*
 * Centered popup that cannot be cancelled, with a confirm action and a cancel action, each calling
 * trackEvent with its own key before closing. show attaches the ok and cancel callbacks to a new
 * instance, and onCreate calls trackEvent for the display, binds the layout and wires both
 * actions. Cancel passes the state of the checkRefuse box to its callback, so the caller learns
 * whether it was ticked.
 */
package app.ui.dialog

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.CenterPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppDialogLaunchInstructionsBinding
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.setDebouncedClickListener
import unnamed.trackEvent

/**
 * File: LaunchInstructionsDialog.kt
 * Description: 启动说明弹框
 */
class LaunchInstructionsDialog (context: Context) : CenterPopupView(context) {

    companion object Launcher {
        fun show(
            context: Context,
            ok : () -> Unit,
            cancel: (Boolean) -> Unit  // 参数为 checkRefuse 是否勾选
        ) {
            PopupBuilder.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    LaunchInstructionsDialog(context).also {
                        it.onOk = ok
                        it.onCancel = cancel
                    }
                )
                .show()
        }
    }

    lateinit var mBinding: ModuleCoreAppDialogLaunchInstructionsBinding
    private var onOk: () -> Unit = { }
    private var onCancel: (Boolean) -> Unit = { }
    override fun getImplLayoutId(): Int = R.layout.module_core_app_dialog_launch_instructions

    override fun onCreate() {
        super.onCreate()
        // The popup is destroyed on dismiss and rebuilt by each show, so every show makes exactly
        // one call with this key.
        trackEvent("s_hspermi_nofirst")
        mBinding = ModuleCoreAppDialogLaunchInstructionsBinding.bind(popupImplView)

        mBinding.stvSet.setDebouncedClickListener {
            trackEvent("click_hspermi_nofirst")
            dismissWith { onOk() }
        }
        mBinding.tvCancel.setDebouncedClickListener {
            trackEvent("close_hspermi_nofirst")
            // checkRefuse is read inside the dismiss callback, that is after the dismissal ends
            // rather than at the moment of the click; an unticked box passes false.
            dismissWith { onCancel(mBinding.checkRefuse.isChecked) }
        }
    }

    /**
     * Returning MATCH_PARENT lifts the width limit, so the content can span the full available
     * width.
     */
    override fun getMaxWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
