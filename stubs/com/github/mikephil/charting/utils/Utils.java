// Stand-in piece of MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// its Utils.convertDpToPixel, dp times the display's density (MPAndroidChart reads the density
// that Utils.init was given; here the system's).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
