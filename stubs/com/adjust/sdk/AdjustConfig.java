// Stand-in for Adjust's AdjustConfig (com.adjust.sdk), which no registry here serves: it keeps the settings it is given.
package com.adjust.sdk;

import android.content.Context;
import java.util.List;

public class AdjustConfig {
    static final String SDK_VERSION = "android5.0.0-standin";

    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public boolean sendInBackground;
    public boolean costDataInAttribution;
    public List<String> urlStrategyDomains;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void enableSendingInBackground() {
        sendInBackground = true;
    }

    public void enableCostDataInAttribution() {
        costDataInAttribution = true;
    }

    public void setUrlStrategy(List<String> domains, boolean useSubdomains, boolean isDataResidency) {
        urlStrategyDomains = domains;
    }
}
