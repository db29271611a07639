// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which no registry here serves.
// The SDK is present in name only: it reports a version, and no ad of it is ever ready.
package com.google.android.gms.ads;

public final class MobileAds {
    private MobileAds() {
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
