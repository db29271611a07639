// Stand-in for Mintegral's Campaign (com.mbridge.msdk.out), which no registry here serves: a native ad's texts,
// image and AdChoices size. The network never has an ad, so none is ever made here.
package com.mbridge.msdk.out;

public class Campaign {
    public String getAppName() {
        return "";
    }

    public String getAppDesc() {
        return "";
    }

    public String getAdCall() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public long getCreativeId() {
        return 0L;
    }

    public int getType() {
        return 0;
    }

    public int getAdchoiceSizeHeight() {
        return 0;
    }

    public int getAdchoiceSizeWidth() {
        return 0;
    }
}
