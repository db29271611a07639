// Stand-in for Mintegral's MBMediaView (com.mbridge.msdk.nativex.view), which no registry here serves:
// an empty frame for a native ad's media.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.Campaign;

public class MBMediaView extends FrameLayout {
    public MBMediaView(Context context) {
        super(context);
    }

    public void setNativeAd(Campaign campaign) {
    }

    public void setVideoSoundOnOff(boolean on) {
    }
}
