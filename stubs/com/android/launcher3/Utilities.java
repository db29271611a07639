// Stand-in for Launcher3's Utilities (no registry serves Launcher3): the device preferences file and
// the release checks.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class Utilities {
    public static final boolean ATLEAST_O_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    private Utilities() {
    }

    /** The value at [fraction] between min and max. */
    public static float mapRange(float fraction, float min, float max) {
        return min + fraction * (max - min);
    }

    public static SharedPreferences getDevicePrefs(Context context) {
        return context.getSharedPreferences("com.android.launcher3.device.prefs", Context.MODE_PRIVATE);
    }
}
