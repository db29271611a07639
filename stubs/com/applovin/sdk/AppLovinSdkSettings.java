// Stand-in for the AppLovin SDK's settings (com.applovin.sdk), which no registry here serves: the extra
// parameters set on it are kept here and sent nowhere.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }
}
