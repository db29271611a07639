/*
 * Shows a centered popup with a set button and a cancel button, and logs an analytics event when
 * it is created. Each button first closes the popup, then runs its callback once the dismissal
 * finishes. The listeners read onSet and onCancel at click time, so callers may assign them any
 * time before a click. A callback that is never assigned does nothing.
 */
package app.ui.dialog

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.CenterPopupView
import app.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreDialogFullIntentInstructionsBinding
import unnamed.Analytics
import unnamed.setDebouncedClickListener

class FullIntentInstructionsDialog(context: Context) : CenterPopupView(context) {
    private lateinit var binding: CoreDialogFullIntentInstructionsBinding
    var onSet: () -> Unit = ::noOpSet
    var onCancel: () -> Unit = ::noOpCancel

    override fun getImplLayoutId(): Int = R.layout.core_dialog_full_intent_instructions
    override fun onCreate() {
        super.onCreate()
        binding = CoreDialogFullIntentInstructionsBinding.bind(popupImplView)
        Analytics.logEvent("s_fullscreen_pop")
        binding.stvSet.setDebouncedClickListener { dismissWith { onSet() } }
        binding.stvCancel.setDebouncedClickListener { dismissWith { onCancel() } }
    }

    override fun getMaxWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        private fun noOpSet() {}
        private fun noOpCancel() {}
    }
}
