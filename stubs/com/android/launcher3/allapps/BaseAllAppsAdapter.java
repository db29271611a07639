// Stand-in for Launcher3's BaseAllAppsAdapter (no registry serves Launcher3): only its AdapterItem,
// a row of the app drawer holding the app it shows, or a row of another view type (search results).
package com.android.launcher3.allapps;

import com.android.launcher3.model.data.AppInfo;

public class BaseAllAppsAdapter {
    public static class AdapterItem {
        public AppInfo itemInfo;
        public int viewType;

        public AdapterItem(AppInfo itemInfo) {
            this.itemInfo = itemInfo;
        }

        public AdapterItem(int viewType) {
            this.viewType = viewType;
        }
    }
}
