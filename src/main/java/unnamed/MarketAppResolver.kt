/*
 * Finds the app that handles a market search and returns its launch component for the current
 * user. It returns null if no activity resolves the intent or that package has no launch intent.
 */
package unnamed

import android.content.Context
import android.os.Process
import com.android.launcher3.util.ComponentKey
import com.android.launcher3.util.PackageManagerHelper

object MarketAppResolver {
    fun findMarketKey(context: Context): ComponentKey? {
        val intent = PackageManagerHelper.getMarketSearchIntent(context, "")
        val resolved = context.packageManager.resolveActivity(intent, 0) ?: return null
        val pkg = resolved.activityInfo.packageName
        val launch = context.packageManager.getLaunchIntentForPackage(pkg) ?: return null
        return ComponentKey(launch.component, Process.myUserHandle())
    }
}
