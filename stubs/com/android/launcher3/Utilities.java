// Stand-in for Launcher3's Utilities (no registry serves Launcher3): the device preferences file.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

public final class Utilities {
    private Utilities() {
    }

    public static SharedPreferences getDevicePrefs(Context context) {
        return context.getSharedPreferences("com.android.launcher3.device.prefs", Context.MODE_PRIVATE);
    }
}
