// Stand-in for Launcher3's LauncherActivityCachingLogic (no registry serves Launcher3): the label
// that the icon cache keeps for an app's activity.
package com.android.launcher3.icons;

import android.content.pm.LauncherActivityInfo;

public class LauncherActivityCachingLogic {
    public CharSequence getLabel(LauncherActivityInfo info) {
        return info.getLabel();
    }
}
