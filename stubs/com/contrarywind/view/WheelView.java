// Stand-in for the contrarywind WheelView, which no registry here serves: a View that draws
// nothing; it keeps its adapter, current item, listener and the style set on it.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private float textSize;
    private int textColorCenter;
    private int textColorOut;
    private int dividerColor;
    private float lineSpacingMultiplier;
    private DividerType dividerType = DividerType.FILL;
    private int itemsVisibleCount = 11;
    private boolean alphaGradient;
    private int gravity;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) { this.adapter = adapter; }
    public WheelAdapter getAdapter() { return adapter; }

    /** Sets the shown item; like the library, the listener is not told. */
    public void setCurrentItem(int currentItem) { this.currentItem = currentItem; }
    public int getCurrentItem() { return currentItem; }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    /** What a user's fling that stops on item index does: select it and tell the listener. */
    public void onItemSelected(int index) {
        currentItem = index;
        if (listener != null) listener.onItemSelected(index);
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public boolean isCyclic() { return cyclic; }
    public void setTextSize(float size) { this.textSize = size; }
    public void setTextColorCenter(int color) { this.textColorCenter = color; }
    public void setTextColorOut(int color) { this.textColorOut = color; }
    public void setDividerColor(int color) { this.dividerColor = color; }
    public void setLineSpacingMultiplier(float multiplier) { this.lineSpacingMultiplier = multiplier; }
    public void setDividerType(DividerType type) { this.dividerType = type; }
    public void setItemsVisibleCount(int count) { this.itemsVisibleCount = count; }
    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }
    public void setGravity(int gravity) { this.gravity = gravity; }
}
