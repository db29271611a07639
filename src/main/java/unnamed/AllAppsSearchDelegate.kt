/*
 * Supplies the all-apps search UI with its main adapter provider. Each call looks up the activity
 * context from the apps view's context and builds a new SearchTypeRegistry from it and the view.
 */
package unnamed

import com.android.launcher3.allapps.ActivityAllAppsContainerView
import com.android.launcher3.allapps.search.AllAppsSearchUiDelegate
import com.android.launcher3.allapps.search.SearchAdapterProvider
import com.android.launcher3.views.ActivityContext

class AllAppsSearchDelegate(private val appsView: ActivityAllAppsContainerView<*>) :
    AllAppsSearchUiDelegate(appsView) {

    override fun createMainAdapterProvider(): SearchAdapterProvider {
        val activity: ActivityContext = ActivityContext.lookupContext(
            appsView.context
        )
        return SearchTypeRegistry(activity, appsView)
    }
}
