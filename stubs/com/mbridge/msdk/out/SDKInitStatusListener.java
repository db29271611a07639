// Stand-in for Mintegral's SDKInitStatusListener (com.mbridge.msdk.out), which no registry here serves.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
