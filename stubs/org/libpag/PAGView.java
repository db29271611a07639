// Stand-in for libpag's PAGView, which no registry here serves: a TextureView that plays nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PAGView extends TextureView {
    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
