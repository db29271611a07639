/*
 * Keeps at most one launcher preview view and calls g on it before a new preview is created and
 * when Compose forgets or abandons the holder.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.RememberObserver
import app.torritor.views.LauncherPreviewView
import com.android.launcher3.InvariantDeviceProfile

class LauncherPreviewHolder(private val context: Context) : RememberObserver {

    private var preview: LauncherPreviewView? = null

    fun createPreview(idp: InvariantDeviceProfile): LauncherPreviewView {
        // The older preview is cleared first because the field only keeps the newest one.
        clearPreview()
        return LauncherPreviewView(context, idp).also {
            preview = it
        }
    }

    fun clearPreview() {
        preview?.g()
    }

    override fun onAbandoned() {
        clearPreview()
    }

    override fun onForgotten() {
        clearPreview()
    }

    override fun onRemembered() {
        // no-op
    }
}
