// Stand-in for MPAndroidChart (no registry here serves the library): the animation phases; charts here
// are never animated, so both stay at 1.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() { return 1f; }
    public float getPhaseY() { return 1f; }
}
