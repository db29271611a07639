// Stand-in for MPAndroidChart's Chart base, which no registry here serves: an empty ViewGroup that
// keeps its data, description, legend and settings, and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "";
    private boolean highlightPerTap = true;
    private final float[] extraOffsets = new float[4];
    private boolean touchEnabled = true;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h, extraOffsets[0], extraOffsets[1], extraOffsets[2], extraOffsets[3]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setNoDataText(String text) { noDataText = text; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public float getExtraLeftOffset() { return extraOffsets[0]; }
    public void setExtraLeftOffset(float offset) { extraOffsets[0] = offset; }
    public float getExtraTopOffset() { return extraOffsets[1]; }
    public void setExtraTopOffset(float offset) { extraOffsets[1] = offset; }
    public float getExtraRightOffset() { return extraOffsets[2]; }
    public void setExtraRightOffset(float offset) { extraOffsets[2] = offset; }
    public float getExtraBottomOffset() { return extraOffsets[3]; }
    public void setExtraBottomOffset(float offset) { extraOffsets[3] = offset; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    public Highlight[] getHighlighted() { return highlighted == null ? null : new Highlight[] {highlighted}; }

    /** Selects the entry at x in the given data set (a negative x clears the selection) and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry entry = null;
        if (data != null && x >= 0 && dataSetIndex >= 0 && dataSetIndex < data.getDataSets().size()) {
            for (Object e : ((DataSet<?>) data.getDataSets().get(dataSetIndex)).getEntries()) {
                if (((Entry) e).getX() == x) entry = (Entry) e;
            }
        }
        highlighted = entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        if (selectionListener == null) return;
        if (entry == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(entry, highlighted);
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }
}
