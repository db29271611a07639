// Stand-in for MPAndroidChart's PieChart, which no registry here serves: its hole, centre text and
// settings; it draws its slices as a ring, each labelled with its name and formatted value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleAlpha = 100;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int holeColor = 0xFFFFFFFF;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private CharSequence centerText = "";
    private float entryLabelTextSize = 13f;
    private int centerTextColor = 0xFF000000;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() == null || getData().getDataSets().isEmpty()) return;
        PieDataSet set = getData().getDataSets().get(0);
        float total = 0f;
        for (PieEntry entry : set.getEntries()) total += entry.getValue();
        if (total <= 0f) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) * 0.33f;
        float ring = drawHole ? radius * (1f - holeRadius / 100f) : radius;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius - ring / 2f;
        Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(ring);
        TextPaint text = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(set.getValueTextSize() * density);
        text.setTextAlign(Paint.Align.CENTER);
        float start = -90f;
        float above = cy - radius - text.descent(), below = cy + radius - text.ascent();
        List<RectF> beside = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = 360f * entry.getValue() / total;
            arc.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, sweep, false, arc);
            double middle = Math.toRadians(start + sweep / 2f);
            String value = set.getValueFormatter() == null ? String.valueOf(entry.getValue())
                    : set.getValueFormatter().getPieLabel(entry.getValue(), entry);
            text.setColor(set.getValueTextColor());
            // Beside the ring where the label clears it and the labels already there, kept wholly
            // inside the view; else one label a line above or below the ring
            // (a label level with the centre on the side holding fewer).
            String label = entry.getLabel() + " " + value;
            float half = text.measureText(label) / 2f;
            float x = Math.max(half, Math.min(getWidth() - half, cx + (float) Math.cos(middle) * radius * 1.3f));
            float y = Math.max(-text.ascent(), Math.min(getHeight() - text.descent(),
                    cy + (float) Math.sin(middle) * radius * 1.3f));
            RectF box = new RectF(x - half, y + text.ascent(), x + half, y + text.descent());
            boolean clear = box.left > cx + radius || box.right < cx - radius;
            for (RectF other : beside) clear &= !RectF.intersects(box, other);
            if (clear) {
                beside.add(box);
            } else if (Math.abs(Math.sin(middle)) < 0.5 ? cy - above <= below - cy : Math.sin(middle) < 0) {
                x = Math.max(half, cx);
                y = above;
                above -= text.descent() - text.ascent();
            } else {
                x = Math.max(half, cx);
                y = below;
                below += text.descent() - text.ascent();
            }
            canvas.drawText(label, x, y, text);
            start += sweep;
        }
        text.setColor(centerTextColor);
        text.setTextSize(entryLabelTextSize * density);
        StaticLayout center = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), text, (int) (2 * r))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        canvas.save();
        canvas.translate(cx, cy - center.getHeight() / 2f);
        center.draw(canvas);
        canvas.restore();
    }

    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
}
