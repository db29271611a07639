// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: the base of
// each kind's load listener, told of the loaded ad or of the error with Pangle's code and message.
package com.bytedance.sdk.openadsdk.api;

public interface PAGLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(int code, String message);
}
