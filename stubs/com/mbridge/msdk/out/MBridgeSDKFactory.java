// Stand-in for Mintegral's MBridgeSDKFactory (com.mbridge.msdk.out), which no registry here serves: the one SDK entry.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
