// Stand-in for AppLovin MAX's MaxAppOpenAd (com.applovin.mediation.ads), which no registry here serves:
// only the extra parameters that the app sets on it; it is never loaded here, so it never has an ad.
package com.applovin.mediation.ads;

import java.util.HashMap;
import java.util.Map;

public class MaxAppOpenAd {
    private final Map<String, String> extraParameters = new HashMap<>();

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
