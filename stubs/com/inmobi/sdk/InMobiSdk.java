// Stand-in for the InMobi SDK's InMobiSdk (com.inmobi.sdk), which no registry here serves: only the
// publisher signals that PublisherSignalReporter hands over. They are kept on the device; nothing is sent.
package com.inmobi.sdk;

import java.util.HashMap;
import java.util.Map;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static final class PublisherSignals {
        private static final Map<String, Object> SIGNALS = new HashMap<>();

        private PublisherSignals() {
        }

        public static synchronized void putPublisherSignals(Map<String, Object> signals) {
            SIGNALS.putAll(signals);
        }
    }
}
