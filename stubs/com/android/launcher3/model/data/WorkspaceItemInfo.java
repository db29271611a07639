// Stand-in for Launcher3's WorkspaceItemInfo (no registry serves Launcher3): a shortcut on the
// home screen.
package com.android.launcher3.model.data;

public class WorkspaceItemInfo extends ItemInfo {
}
