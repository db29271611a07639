// Stand-in for Mintegral's MBNativeHandler (com.mbridge.msdk.out), which no registry here serves:
// the properties of a native placement, and a handler that never has an ad (each load reports no fill).
package com.mbridge.msdk.out;

import java.util.HashMap;
import java.util.Map;

public class MBNativeHandler {
    protected NativeListener.NativeAdListener listener;

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    protected MBNativeHandler() {
    }

    public MBNativeHandler(Map<String, Object> properties, android.content.Context context) {
    }

    public void load() {
        reportNoFill();
    }

    public void registerView(android.view.View view, Campaign campaign) {
    }

    public void registerView(android.view.View view, java.util.List<android.view.View> clickables, Campaign campaign) {
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    protected void reportNoFill() {
        final NativeListener.NativeAdListener target = listener;
        if (target != null) NoFill.post(() -> target.onAdLoadError(NoFill.MESSAGE));
    }

    public void release() {
        listener = null;
    }
}
