// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: hears of a
// shown native ad's events.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGNativeAdInteractionListener extends PAGAdInteractionListener {
}
