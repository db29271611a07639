// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: hears of a
// shown banner ad's events.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener;

public interface PAGBannerAdInteractionListener extends PAGAdInteractionListener {
}
