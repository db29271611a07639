// Stand-in for the AttrSdk attribution SDK's constants (no file of it is in the project): the
// attribution id and device id that the app's DataProvider gave AttributionSdk.init ("" before it).
package unnamed;

public final class AttrSdkConstant {
    private AttrSdkConstant() {}

    public static String getProviderKey() {
        return AttributionSdk.INSTANCE.getProviderKey();
    }

    public static String getProviderSecret() {
        return AttributionSdk.INSTANCE.getProviderSecret();
    }
}
