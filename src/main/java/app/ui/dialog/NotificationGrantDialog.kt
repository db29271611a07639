/*
 * Shows a centered permission prompt and reports its result from onDismiss, using the last value
 * written to agreed. Each button handler sets agreed and then dismisses, so the callback gets true
 * on the continue path and false on cancel. show registers the callback through setResultCallback
 * before the popup is displayed. Back presses and outside taps cannot close the popup. The
 * instance is returned so the caller keeps a handle to it.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.CenterPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogNotificationGrantBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.ScreenUtils
import unnamed.setDebouncedClickListener

class NotificationGrantDialog(context: Context) : CenterPopupView(context) {

    private var binding: DialogNotificationGrantBinding? = null
    /**
     * Defaults to false, so a dismissal that does not pass through a button handler reports false.
     */
    private var agreed = false
    private var resultCallback: (Boolean) -> Unit = ::noOpResult

    override fun getImplLayoutId(): Int = R.layout.dialog_notification_grant

    override fun onCreate() {
        super.onCreate()
        binding = DialogNotificationGrantBinding.bind(popupImplView)
        binding?.tvContinue?.setDebouncedClickListener { onGrantDone() }
        binding?.tvContinue?.setDebouncedClickListener { onContinueDone() }
        binding?.tvCancel?.setDebouncedClickListener { onCancelDone() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal work, so the caller learns the outcome however the popup
        // was closed.
        resultCallback(agreed)
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(context)

    fun onGrantDone() {
        agreed = true
        dismissWith {}
    }

    fun onContinueDone() {
        agreed = true
        dismissWith {}
    }

    fun onCancelDone() {
        agreed = false
        dismissWith {}
    }

    private fun setResultCallback(callback: (Boolean) -> Unit) {
        resultCallback = callback
    }

    companion object {
        fun show(
            context: Context,
            closeCallBack: (Boolean) -> Unit
        ): NotificationGrantDialog {
            val dialog = NotificationGrantDialog(context)
            dialog.setResultCallback(closeCallBack)
            PopupBuilder.Builder(context)
                .hasShadowBg(true)
                .shadowBgColor(Color.parseColor("#CC000000"))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .navigationBarColor(Color.parseColor("#000000"))
                .animationDuration(0)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show()
            return dialog
        }

        private fun noOpResult(value: Boolean) = Unit
    }
}
