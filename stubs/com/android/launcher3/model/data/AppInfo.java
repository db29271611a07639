// Stand-in for Launcher3's AppInfo (no registry serves Launcher3): an app of the app drawer.
package com.android.launcher3.model.data;

public class AppInfo extends ItemInfo {
}
