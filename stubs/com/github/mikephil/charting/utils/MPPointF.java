// Stand-in for MPAndroidChart (no registry here serves the library): a point (a label's anchor).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
