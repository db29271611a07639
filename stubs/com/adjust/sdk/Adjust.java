// Stand-in for the Adjust SDK's entry point (com.adjust.sdk.Adjust), which no registry here serves.
// It sends nothing: tracked events are recorded in memory, in order.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        TRACKED.add(event);
    }

    /** The events tracked so far. */
    public static List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }
}
