// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: the base of
// each kind's interaction listener (shown, clicked, dismissed).
package com.bytedance.sdk.openadsdk.api;

public interface PAGAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
