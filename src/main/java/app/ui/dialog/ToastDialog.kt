/*
 * Centered popup that shows text and closes itself two seconds after it is created. Set text
 * before the popup is created, because onCreate copies it into the view once and later changes do
 * not reach the view. The timer runs in lifecycleScope and onDismiss cancels it, so closing the
 * popup by hand leaves no dismiss pending.
 */
package app.ui.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Job
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.DialogToastBinding
import unnamed.ScreenUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * File: ToastDialog.kt
 * Description: 显示一段文字的提示弹框，2 秒后自动关闭
 */
class ToastDialog(context: Context) : CenterPopupView(context) {

    companion object Launcher

    var text: String? = null

    private var job: Job? = null
    var binding: DialogToastBinding? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_toast
    override fun onCreate() {
        super.onCreate()
        binding = DialogToastBinding.bind(popupImplView)
        binding?.run {
            stvText.text = text
        }
        job = null
        job = lifecycleScope.launch {
            delay(2000)
            dismiss()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Calling cancel on a job that has already finished does nothing. The reference is cleared
        // in every case.
        job?.cancel().also { job = null }
    }

    /**
     * Caps the width at the value ScreenUtils.getScreenWidth returns, so long text wraps only at
     * that width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context)
    }

}
