// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: a native ad request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}
