// Stand-in for Launcher3's ActivityAllAppsContainerView (no registry serves Launcher3): the app
// drawer's container view, as a plain frame.
package com.android.launcher3.allapps;

import android.content.Context;
import android.widget.FrameLayout;

public class ActivityAllAppsContainerView<T> extends FrameLayout {
    public ActivityAllAppsContainerView(Context context) {
        super(context);
    }
}
