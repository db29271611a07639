// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a FrameLayout that shows its navigator (a view, added to fill it) and hands it the pager's
// scroll, selection and scroll-state events.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.PageIndicator;

public class MagicIndicator extends FrameLayout {
    private PageIndicator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator getNavigator() {
        return navigator;
    }

    public void setNavigator(PageIndicator navigator) {
        if (this.navigator == navigator) return;
        if (this.navigator != null) this.navigator.detach();
        this.navigator = navigator;
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.attach();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
