// Stand-in for the contrarywind WheelView, which no registry here serves: a View that draws its
// current item with its neighbours (in the style set on it) and moves by a vertical drag; when a
// drag stops, the wheel lands on the nearest item and tells its listener, as a fling that stops does.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private int itemsVisibleCount = 11;
    private boolean alphaGradient;
    private int gravity;
    private float downY;
    private float dragY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() { return adapter; }

    /** Sets the shown item; like the library, the listener is not told. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() { return currentItem; }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public boolean isCyclic() { return cyclic; }
    /** In dp, as the library takes it. */
    public void setTextSize(float size) { paint.setTextSize(size * getResources().getDisplayMetrics().density); }
    public void setTextColorCenter(int color) { this.textColorCenter = color; }
    public void setTextColorOut(int color) { this.textColorOut = color; }
    public void setDividerColor(int color) { this.dividerColor = color; }
    public void setLineSpacingMultiplier(float multiplier) { this.lineSpacingMultiplier = multiplier; }
    public void setDividerType(DividerType type) { this.dividerType = type; }
    public void setItemsVisibleCount(int count) { this.itemsVisibleCount = count % 2 == 0 ? count + 1 : count; }
    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }
    public void setGravity(int gravity) { this.gravity = gravity; }

    /** As in the library: the text's height times the line spacing. */
    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    /** The item [offset] rows from the current one, or -1 past the ends of a wheel that is not cyclic. */
    private int itemAt(int offset) {
        int n = count();
        int index = currentItem + offset;
        if (n == 0) return -1;
        if (cyclic) return ((index % n) + n) % n;
        return index >= 0 && index < n ? index : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count(); i++) width = Math.max(width, paint.measureText(String.valueOf(adapter.getItem(i))));
        int w = (int) width + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        int h = (int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int half = itemsVisibleCount / 2 + 1;
        int shift = Math.round(dragY / itemHeight);
        Paint.FontMetrics m = paint.getFontMetrics();
        if (dividerType == DividerType.FILL && Color.alpha(dividerColor) != 0) {
            paint.setColor(dividerColor);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
        for (int row = -half - Math.abs(shift); row <= half + Math.abs(shift); row++) {
            int index = itemAt(row);
            float y = centerY + row * itemHeight + dragY;
            if (index < 0 || y < -itemHeight || y > getHeight() + itemHeight) continue;
            int color = row == -shift ? textColorCenter : textColorOut;
            if (alphaGradient) {
                float fade = Math.max(0f, 1f - Math.abs(y - centerY) / (centerY + itemHeight));
                color = (color & 0x00FFFFFF) | ((int) (Color.alpha(color) * fade) << 24);
            }
            paint.setColor(color);
            String text = String.valueOf(adapter.getItem(index));
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y - (m.ascent + m.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index = itemAt(-Math.round((event.getY() - downY) / itemHeight()));
                if (index < 0) index = event.getY() < downY ? count() - 1 : 0;
                dragY = 0;
                if (count() > 0) {
                    currentItem = index;
                    if (listener != null) listener.onItemSelected(index);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
