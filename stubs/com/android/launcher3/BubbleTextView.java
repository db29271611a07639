// Stand-in for Launcher3's BubbleTextView, an app icon with its label (no registry serves
// Launcher3): only the notification dot that the launcher "torritor" can force on an icon, drawn
// as a filled circle at the icon's top end, scaled by the given size (0 hides it).
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean forceShowDot;
    private float dotScale;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
    }

    public void setForceShowDot(boolean show, float scale) {
        forceShowDot = show;
        dotScale = scale;
        invalidate();
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (forceShowDot && dotScale > 0f) {
            float radius = getResources().getDisplayMetrics().density * 4f * dotScale;
            canvas.drawCircle(getWidth() - radius, radius, radius, dotPaint);
        }
    }
}
