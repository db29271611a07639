// Stand-in for Bigo Ads' AdOptionsView (sg.bigo.ads.api), which no registry here serves: an empty frame.
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
    }
}
