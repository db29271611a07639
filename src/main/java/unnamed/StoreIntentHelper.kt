/*
 * Helpers for opening store links: one picks the com.android.vending activity out of resolved
 * activities, the other turns a URL string into a view intent.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

internal object StoreIntentHelper {
    @JvmStatic
    fun findPlayStoreComponent(resolveInfoList: List<ResolveInfo>): ComponentName? {
        // The first matching entry wins. It returns null when no resolved activity belongs to that
        // package.
        return resolveInfoList.firstOrNull { it.activityInfo.packageName == "com.android.vending" }
            ?.run { ComponentName(activityInfo.packageName, activityInfo.name) }
    }

    @JvmStatic
    fun createViewIntent(url: String): Intent {
        val uri = Uri.parse(url)
        return uri.toViewIntent()
    }
}
