// Stand-in for AppLovin MAX's banner view MaxAdView (com.applovin.mediation.ads), which no registry here
// serves: an empty frame that keeps the extra parameters set on it; it never shows an ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends RelativeLayout {
    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
