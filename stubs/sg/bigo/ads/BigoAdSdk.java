// Part of the Bigo Ads stand-in (sg.bigo.ads), which no registry here serves: the SDK's version name.
package sg.bigo.ads;

public final class BigoAdSdk {
    private BigoAdSdk() {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }
}
