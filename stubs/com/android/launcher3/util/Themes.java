// Stand-in for Launcher3's Themes (no registry serves Launcher3): an integer attribute of the
// context's theme.
package com.android.launcher3.util;

import android.content.Context;
import android.content.res.TypedArray;

public final class Themes {
    private Themes() {
    }

    public static int getAttrInteger(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int value = ta.getInteger(0, 0);
        ta.recycle();
        return value;
    }
}
