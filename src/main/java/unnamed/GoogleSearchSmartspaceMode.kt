package unnamed

import android.content.Context
import com.android.launcher3.R

/** The smartspace as Google's search bar, offered when the Google app is installed. */
object GoogleSearchSmartspaceMode : SearchProvider(
    R.string.smartspace_mode_google_search,
    R.layout.search_container_hotseat_google_search
) {
    override fun isAvailable(context: Context): Boolean =
        context.packageManager.isPackageInstalled("com.google.android.googlequicksearchbox")

    override fun toString(): String = "google_search"
}
