// Stand-in for Launcher3's AllAppsSearchUiDelegate (no registry serves Launcher3): the app
// drawer's search UI, which makes the search results' adapter provider.
package com.android.launcher3.allapps.search;

import com.android.launcher3.allapps.ActivityAllAppsContainerView;

public abstract class AllAppsSearchUiDelegate {
    protected final ActivityAllAppsContainerView<?> mAppsView;

    public AllAppsSearchUiDelegate(ActivityAllAppsContainerView<?> appsView) {
        mAppsView = appsView;
    }

    public abstract SearchAdapterProvider createMainAdapterProvider();
}
