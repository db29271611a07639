// Stand-in for Adjust's OnSdkVersionReadListener (com.adjust.sdk), which no registry here serves.
package com.adjust.sdk;

public interface OnSdkVersionReadListener {
    void onSdkVersionRead(String sdkVersion);
}
