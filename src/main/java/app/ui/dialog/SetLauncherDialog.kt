/*
 * Shows a centered prompt with set and ignore buttons. Its callbacks can only be supplied through
 * show, which assigns them on the new instance before displaying it. onCreate fires onShow once
 * the content view is bound, then wires the buttons. Each button dismisses first and runs its
 * callback after the dismissal completes. Back presses and outside taps cannot close the popup, so
 * a button click is the expected way out.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.CenterPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreDialogSetLauncherBinding
import com.lxj.xpopup.XPopup as PopupBuilder
import unnamed.ScreenUtils
import unnamed.setDebouncedClickListener

class SetLauncherDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: CoreDialogSetLauncherBinding
    private var onSet: () -> Unit = ::noOpSet
    private var onIgnore: () -> Unit = ::noOpIgnore
    private var onShow: () -> Unit = ::noOpShow

    override fun onCreate() {
        super.onCreate()
        binding = CoreDialogSetLauncherBinding.bind(popupImplView)
        onShow.invoke()
        initBtn()
    }

    private fun initBtn() {
        binding.btnIgnore.setDebouncedClickListener {
            dismissWith { onIgnore() }
        }
        binding.btnSet.setDebouncedClickListener {
            dismissWith { onSet() }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.core_dialog_set_launcher
    /**
     * Caps the popup at 80% of the screen height, truncated to an Int: for example, 1600 px on a
     * 2000 px screen. The popup may use the full screen width.
     */
    override fun getMaxHeight(): Int = (ScreenUtils.getScreenHeight(context) * 0.8f).toInt()
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(context)

    companion object {
        fun show(
            context: Context,
            show: () -> Unit,
            set: () -> Unit,
            ignore: () -> Unit
        ) {
            PopupBuilder.Builder(context)
                .shadowBgColor(Color.parseColor("#99000000"))
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(SetLauncherDialog(context).apply {
                    onSet = set
                    onIgnore = ignore
                    onShow = show
                })
                .show()
        }

        private fun noOpIgnore() {}
        private fun noOpSet() {}
        private fun noOpShow() {}
    }
}
