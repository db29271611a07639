package unnamed

import com.android.launcher3.allapps.ActivityAllAppsContainerView
import com.android.launcher3.allapps.search.SearchAdapterProvider
import com.android.launcher3.views.ActivityContext

/**
 * The app drawer's search results provider: which result layouts the drawer shows, and the view
 * type of each. The launcher's result views are not rebuilt here; the divider between result
 * groups is the one layout it shows.
 */
class SearchTypeRegistry(
    activity: ActivityContext,
    val appsView: ActivityAllAppsContainerView<*>,
) : SearchAdapterProvider(activity) {

    companion object registry {
        /** The view type of the divider rows (after Launcher3's own view types). */
        const val VIEW_TYPE_DIVIDER = 1 shl 5

        private val VIEW_TYPES = mapOf("empty_divider" to VIEW_TYPE_DIVIDER)

        /** Layout type of a search result to its view type. */
        fun viewTypeMap(): Map<String, Int> = VIEW_TYPES
    }
}
