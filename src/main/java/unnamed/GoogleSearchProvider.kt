package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.android.launcher3.R

/** The hotseat with Google's search bar, offered when the Google app is installed. */
object GoogleSearchProvider : SearchProvider2(
    stringResId = R.string.hotseat_mode_google_search,
    layoutResId = R.layout.search_container_hotseat_google_search
) {
    override fun isAvailable(context: Context): Boolean = try {
        context.packageManager.getApplicationInfo("com.google.android.googlequicksearchbox", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun toString(): String = "google_search"
}
