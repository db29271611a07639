// Stand-in for Adjust's OnAttributionReadListener (com.adjust.sdk), which no registry here serves.
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
