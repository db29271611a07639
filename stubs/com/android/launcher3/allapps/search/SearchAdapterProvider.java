// Stand-in for Launcher3's SearchAdapterProvider (no registry serves Launcher3): the provider of
// the app drawer's search result views, for the launcher activity.
package com.android.launcher3.allapps.search;

import com.android.launcher3.views.ActivityContext;

public abstract class SearchAdapterProvider {
    protected final ActivityContext mLauncher;

    public SearchAdapterProvider(ActivityContext launcher) {
        mLauncher = launcher;
    }
}
