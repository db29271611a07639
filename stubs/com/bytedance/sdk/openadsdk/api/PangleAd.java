// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: what every
// Pangle ad is, a bidding ad with its extra info (its price among it).
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public interface PangleAd extends PAGClientBidding {
    Map<String, Object> getMediaExtraInfo();
}
