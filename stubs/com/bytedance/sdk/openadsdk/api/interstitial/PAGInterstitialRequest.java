// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: an interstitial ad request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
