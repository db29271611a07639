// Stand-in for Launcher3's LauncherState (no registry serves Launcher3): the launcher's states; the
// stand-in launcher has only the normal one (the home screen).
package com.android.launcher3;

public class LauncherState {
    public static final LauncherState NORMAL = new LauncherState();
}
