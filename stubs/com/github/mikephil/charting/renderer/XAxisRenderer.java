// Stand-in for MPAndroidChart (no registry here serves the library): the x axis renderer's base.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {}
    public void renderGridLines(Canvas c) {}
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {}

    public Transformer getTransformer() { return mTrans; }

    /** The content area, widened by the grid line's width on each side. */
    public RectF getGridClippingRect() {
        RectF rect = new RectF(mViewPortHandler.getContentRect());
        rect.inset(-mXAxis.getGridLineWidth(), 0f);
        return rect;
    }
}
