// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: an app-open ad request.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    private int timeout;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
