package unnamed

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/** Short messages to the user: toasts, and dialogs with one button. */
object DialogUtils {

    fun showToast(message: String, context: Context = Utils.getApp()) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String, context: Context) = showToast(message, context)

    fun showTips(message: String, context: Context) = showToast(message, context)

    fun showDialog(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The dialog's button, or its dismissal, runs [finish]. */
    fun showDialogWithAction(context: Context, message: String, finish: () -> Unit) {
        AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { finish() }
            .show()
    }
}
