// Stand-in for Mintegral's SDK entry (com.mbridge.msdk.MBridgeSDK), which no registry here serves: the
// configuration of an app id and key, and an init that succeeds at once (on the main thread). No ad is ever had.
package com.mbridge.msdk;

import android.content.Context;

import com.mbridge.msdk.out.NoFill;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("app_key", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        if (listener != null) NoFill.post(listener::onInitSuccess);
    }
}
