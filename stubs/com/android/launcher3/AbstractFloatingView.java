// Stand-in for Launcher3's AbstractFloatingView (no registry serves Launcher3): a view that floats
// over the launcher (folders, popups); the stand-in launcher opens none.
package com.android.launcher3;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AbstractFloatingView extends LinearLayout {
    public AbstractFloatingView(Context context) {
        super(context);
    }

    /** The topmost open floating view of the launcher: none is ever open here. */
    public static AbstractFloatingView getTopOpenView(Context launcher) {
        return null;
    }
}
