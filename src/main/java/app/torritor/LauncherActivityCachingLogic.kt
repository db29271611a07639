/*
 * Icon-cache labeling that prefers a user label stored in GridPreferences, keyed by component and
 * user profile.
 */
package app.torritor

import android.content.Context
import android.content.pm.LauncherActivityInfo
import com.android.launcher3.util.ComponentKey
import unnamed.GridPreferences

class LauncherActivityCachingLogic(context: Context) : com.android.launcher3.icons.LauncherActivityCachingLogic() {

    private val prefs = GridPreferences.get(context)

    override fun getLabel(info: LauncherActivityInfo): CharSequence {
        val component = ComponentKey(info.componentName, info.user)
        val label = prefs.store[component]
        // A null or empty stored label falls back to the base label.
        if (!label.isNullOrEmpty()) {
            return label
        }
        return super.getLabel(info)
    }
}
