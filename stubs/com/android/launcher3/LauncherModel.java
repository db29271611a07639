// Stand-in for Launcher3's LauncherModel (no registry serves Launcher3): the launcher's item model,
// which is not rebuilt; a changed package has no launcher items to refresh.
package com.android.launcher3;

import android.os.UserHandle;

public class LauncherModel {
    public void onPackageChanged(String packageName, UserHandle user) {
    }
}
