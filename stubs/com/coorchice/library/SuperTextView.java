// Stand-in for SuperTextView (com.coorchice.library), which no registry here serves: a plain TextView;
// its solid colour (setSolidColor, also called setShapeColor and setAccentColor) is the view's
// background colour.
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolidColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public SuperTextView setShapeColor(int color) {
        return setSolidColor(color);
    }

    public SuperTextView setAccentColor(int color) {
        return setSolidColor(color);
    }
}
