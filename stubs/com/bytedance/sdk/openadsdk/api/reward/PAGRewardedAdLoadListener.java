// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: hears of a
// rewarded ad's load (never an ad here: only Pangle's no-fill error).
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGRewardedAdLoadListener extends PAGLoadListener<PAGRewardedAd> {
}
