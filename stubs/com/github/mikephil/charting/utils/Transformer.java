// Stand-in for MPAndroidChart (no registry here serves the library): maps values to pixels linearly
// from the axis ranges onto the content area.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    public MPPointD getPixelForValues(float x, float y) {
        double px = viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
        double py = viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
        return new MPPointD(px, py);
    }

    /** Turns each (x, y) pair of pts from values into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            MPPointD p = getPixelForValues(pts[i], pts[i + 1]);
            pts[i] = (float) p.x;
            pts[i + 1] = (float) p.y;
        }
    }
}
