/*
 * Centered popup without a shadow that shows a message and closes itself after two seconds, or
 * earlier on back press or an outside tap. show passes the message to the constructor and stores
 * the dismiss callback on a new instance. onCreate binds the layout and starts the timer. The
 * overridden onDismiss passes every dismissal, whether by the timer or by the user, on to that
 * callback.
 */
package app.ui.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Job
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.ModuleCoreAppDialogUpdateSuccessBinding
import com.lxj.xpopup.XPopup as PopupBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** @desc: 更新成功弹框，2 秒后自动关闭 */
class UpdateSuccessDialog(context: Context, val message : String) : CenterPopupView(context) {

    companion object Launcher {
        fun show(context: Context, message: String, dismissCall: () -> Unit) {
            PopupBuilder.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(UpdateSuccessDialog(context, message).also { it.onDismiss = dismissCall })
                .show()
        }
    }

    /**
     * Defaults to a no-op, so an instance built without the Launcher calls nothing when it is
     * dismissed.
     */
    private var onDismiss: () -> Unit = {}


    private var job : Job? = null
    lateinit var mBinding: ModuleCoreAppDialogUpdateSuccessBinding
    override fun getImplLayoutId(): Int = R.layout.module_core_app_dialog_update_success

    override fun onCreate() {
        super.onCreate()
        mBinding = ModuleCoreAppDialogUpdateSuccessBinding.bind(popupImplView)
        startAutoClose()
    }

    private fun startAutoClose(){
        mBinding.stvToast.setText(message)
        job = null

        job = lifecycleScope.launch {
            delay(2000)
            // This lambda runs after the dismissal ends. By then this coroutine has already
            // returned, so cancel has no effect and the line only clears job.
            dismissWith { job?.cancel().also { job = null } }
        }
    }

    // 调用属性 onDismiss 中保存的回调，而不是本方法自身
    override fun onDismiss() { super.onDismiss(); onDismiss.invoke() }

}
