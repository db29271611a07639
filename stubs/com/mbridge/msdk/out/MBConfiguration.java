// Part of the Mintegral stand-in (com.mbridge.msdk), which no registry here serves: the SDK's version.
package com.mbridge.msdk.out;

public final class MBConfiguration {
    public static final String SDK_VERSION = "stand-in";

    private MBConfiguration() {
    }
}
