/*
 * Shows a prompt that cannot be cancelled, with negative and positive buttons, on top of the
 * animated base dialog, and logs a show event plus one event per button. Callers register optional
 * click listeners before showing it. bindClickListeners sends both buttons through
 * handleButtonClick, which logs, dismisses and then forwards the click. Because createContentView
 * returns null, no enter or exit animation runs and dismissal is immediate.
 */
package app.auth_progress.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.module.databinding.ModuleAuthProgressDialogDefaultHomeNotArrowBinding
import unnamed.AlarmSettings
import unnamed.Keys
import unnamed.logEvent

class AuthProgressDialog : AnimatedDialogFragment() {

    lateinit var mBinding: ModuleAuthProgressDialogDefaultHomeNotArrowBinding
    /**
     * Computed once, on first use when the show event is logged, so later changes to isWelcomed do
     * not alter the logged type: 2 if welcomed, else 1.
     */
    val pageType: Int by lazy { resolvePageType() }

    private var negativeClickListener : View.OnClickListener? = null
    private var positiveClickListener : View.OnClickListener? = null

    fun setNegativeClickListener(negativeClickListener: View.OnClickListener?) {
        this.negativeClickListener = negativeClickListener
    }

    fun setPositiveClickListener(positiveClickListener: View.OnClickListener?) {
        this.positiveClickListener = positiveClickListener
    }

    override fun createContentView(): View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ModuleAuthProgressDialogDefaultHomeNotArrowBinding.inflate(
            inflater, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This makes isCancelable false, so the base back-key listener returns false and never
        // dismisses the dialog.
        setCancelable(false)
        bindClickListeners()

        // 页面打开埋点
        Keys.eventSource().logEvent("yesutips_show", pageType)

        // 否定按钮添加下划线
        mBinding.btnNegative.paint.isUnderlineText = true
    }

    private fun bindClickListeners() {
        val clickListener = View.OnClickListener { view -> handleButtonClick(this, view) }
        mBinding.btnNegative.setOnClickListener(clickListener)
        mBinding.btnPositive.setOnClickListener(clickListener)
    }

    companion object {
        private fun resolvePageType(): Int =
            if (AlarmSettings.isWelcomed) 2 else 1

        /**
         * 处理按钮点击事件
         */
        private fun handleButtonClick(djf: AuthProgressDialog, view: View) {
            when (view) {
                // Dismiss runs before the caller's listener; with no exit animation, the dialog is
                // already dismissed when the listener is called.
                djf.mBinding.btnNegative -> {
                    Keys.eventSource().logEvent("yesutips_close", djf.pageType)
                    djf.dismiss()
                    djf.negativeClickListener?.onClick(view)
                }
                djf.mBinding.btnPositive -> {
                    Keys.eventSource().logEvent("yesutips_set", djf.pageType)
                    djf.dismiss()
                    djf.positiveClickListener?.onClick(view)
                }
            }
        }
    }
}
