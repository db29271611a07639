// Stand-in for Mintegral's MBAdChoice (com.mbridge.msdk.widget), which no registry here serves:
// an empty frame for a native ad's AdChoices mark.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends FrameLayout {
    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
    }
}
