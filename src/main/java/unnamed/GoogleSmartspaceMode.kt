/*
 * A search provider entry that uses the legacy smartspace layout and reports itself available only
 * when a fixed package is installed.
 */
package unnamed

import android.content.Context
import com.android.launcher3.R

object GoogleSmartspaceMode : SearchProvider(
    R.string.smartspace_mode_google,
    R.layout.smartspace_legacy,
    null
) {
    override fun isAvailable(context: Context): Boolean {
        return context.packageManager.isPackageInstalled(
            "com.google.android.googlequicksearchbox"
        )
    }

    override fun toString(): String {
        return "google"
    }
}
