// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: the assets of a
// native ad (texts, icon, logo and media views).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    String getTitle();

    String getDescription();

    String getButtonText();

    int getMediaType();

    PAGImageItem getIcon();

    View getAdLogoView();

    View getMediaView();
}
