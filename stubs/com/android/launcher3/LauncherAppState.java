// Stand-in for Launcher3's LauncherAppState (no registry serves Launcher3): the launcher's
// process-wide state. Its model and icon cache are not rebuilt: there are no launcher icons to reload
// and no package's items to refresh.
package com.android.launcher3;

import android.content.Context;

import com.android.launcher3.util.MainThreadInitializedObject;

public class LauncherAppState {
    private static final MainThreadInitializedObject<LauncherAppState> INSTANCE =
            new MainThreadInitializedObject<>(LauncherAppState::new);

    private final LauncherModel model = new LauncherModel();

    private LauncherAppState(Context context) {
    }

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    public LauncherModel getModel() {
        return model;
    }

    /** Reloads the launcher's icons: none are shown here. */
    public void reloadIcons() {
    }
}
