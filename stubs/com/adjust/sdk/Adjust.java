// Stand-in for the Adjust SDK's entry point (com.adjust.sdk.Adjust), which no registry here serves.
// It sends nothing: tracked events are recorded in memory, in order. It never reaches Adjust's
// servers, so no adid or attribution ever arrives: their callbacks are kept and never called.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private static AdjustConfig config;
    private static final List<Object> PENDING = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void getSdkVersion(OnSdkVersionReadListener listener) {
        listener.onSdkVersionRead(AdjustConfig.SDK_VERSION);
    }

    public static void getAdid(OnAdidReadListener listener) {
        PENDING.add(listener);
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        PENDING.add(listener);
    }

    public static void trackEvent(AdjustEvent event) {
        TRACKED.add(event);
    }

    /** The events tracked so far. */
    public static List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }
}
