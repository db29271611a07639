// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: a rewarded ad request.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
