package unnamed

import android.content.Context
import com.android.launcher3.R

/** The smartspace filled by the Smartspacer app, offered when that app is installed. */
object SmartspacerProvider : SearchProvider(
    R.string.smartspace_mode_smartspacer,
    R.layout.smartspace_container
) {
    override fun isAvailable(context: Context): Boolean =
        context.packageManager.isPackageInstalled("com.kieronquinn.app.smartspacer")

    override fun toString(): String = "smartspacer"
}
