/*
 * Shows a full-window overlay that stays up until the ad from AdManager.getPageSwitchAd() reports
 * loaded or durationMillis runs out, whichever comes first. show attaches a DismissListener so
 * that closeCallBack runs when the popup dismisses, then returns the instance. onCreate starts a
 * CountDownTimer that checks the ad on each tick. onDismiss cancels the timer and clears two
 * animations, so nothing keeps running after the popup is gone.
 */
package app.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogLoading2Binding
import unnamed.AdManager
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.ScreenUtils
import com.lxj.xpopup.interfaces.SimpleCallback as SimplePopupListener
import unnamed.WindowUtils

class TimedDismissDialog(
    context: Context,
    private val durationMillis: Long,
) : CenterPopupView(context) {
    private lateinit var binding: DialogLoading2Binding

    override fun getImplLayoutId(): Int = R.layout.dialog_loading2
    override fun getPopupHeight(): Int {
        return WindowUtils.getWindowHeight()
    }
    companion object {
        fun show(
            context: Context,
            durationMillis: Long,
            closeCallBack: () -> Unit
        ): TimedDismissDialog {
            val dialog = TimedDismissDialog(context, durationMillis)
            PopupBuilder.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(DismissListener(closeCallBack))
                .asCustom(dialog)
                .show()
            return dialog
        }

        private class DismissListener(
            private val closeCallBack: () -> Unit
        ) : SimplePopupListener() {
            override fun onDismiss(view: BasePopupView?) {
                super.onDismiss(view)
                closeCallBack.invoke()
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogLoading2Binding.bind(popupImplView)
        // The timer ticks every 1000 ms, and CountDownTimer fires its first onTick right away, so
        // an ad that is already loaded closes the dialog at once. For example, with durationMillis
        // of 3000 the ad is checked at about 0, 1 and 2 seconds before onFinish dismisses.
        countDownTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (AdManager.getPageSwitchAd().isLoaded) {
                    dismiss()
                }
            }

            override fun onFinish() {
                dismiss()
            }
        }.apply {
            start()
        }
    }

    override fun getMaxHeight(): Int {
        return WindowUtils.getWindowHeight()
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(context)

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        binding.animationGou.clearAnimation()
        binding.animationXinxin.clearAnimation()
    }
}
