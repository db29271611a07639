package app.module.home.permission.guide.ui.dialog

import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R

/**
 * The guide that asks the user to make the app the default home. Confirm goes on to the system's
 * request; cancel (or dismissing it) tells whether "don't ask again" was ticked.
 */
object HomePermissionDialog {

    fun show(activity: FragmentActivity, onConfirm: () -> Unit, onDecline: (Boolean) -> Unit) {
        val neverAsk = CheckBox(activity).apply { setText(R.string.home_permission_never_ask) }
        var confirmed = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.home_permission_title)
            .setMessage(R.string.home_permission_message)
            .setView(neverAsk)
            .setPositiveButton(R.string.home_permission_confirm) { _, _ ->
                confirmed = true
                onConfirm()
            }
            .setNegativeButton(R.string.home_permission_cancel, null)
            .setOnDismissListener { if (!confirmed) onDecline(neverAsk.isChecked) }
            .show()
    }
}
