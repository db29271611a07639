// Stand-in for Adjust's OnAdidReadListener (com.adjust.sdk), which no registry here serves.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
