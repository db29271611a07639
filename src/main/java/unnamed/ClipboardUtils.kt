/*
 * Wraps the system ClipboardManager to copy plain text, with an optional toast, and to read the
 * current clip back as text.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.android.launcher3.R

fun copyToClipboard(
    context: Context,
    text: String,
    label: String = text,
    toastMessage: String? = context.getString(R.string.copied_toast),
) {
    // checkNotNull throws IllegalStateException if no clipboard service is returned.
    val clipboard = checkNotNull(ContextCompat.getSystemService(context, ClipboardManager::class.java))
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)

    if (toastMessage != null) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }
}

fun getClipboardText(context: Context): String? {
    val clipboard = checkNotNull(ContextCompat.getSystemService(context, ClipboardManager::class.java))
    // Returns null when there is no primary clip or when its first item carries no text.
    return clipboard.primaryClip?.getItemAt(0)?.text?.toString()
}
