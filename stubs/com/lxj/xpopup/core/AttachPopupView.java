// Stand-in for XPopup's AttachPopupView: the content sits just below the view given to the
// builder's atView, from its left edge, or ending at its right edge where the window is too narrow.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int holderGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView == null) return;
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        FrameLayout holder = getHolder();
        int width = holder.getMeasuredWidth();
        int x = anchor[0] - self[0];
        if (x + width > getWidth()) x = Math.max(0, x + atView.getWidth() - width);
        int y = anchor[1] - self[1] + atView.getHeight();
        holder.layout(x, y, x + width, y + holder.getMeasuredHeight());
    }
}
