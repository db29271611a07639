// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: a banner ad request of one size.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    private final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
