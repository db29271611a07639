// Stand-in for the AttrSdk attribution SDK's data provider (no file of it is in the project): the app
// hands AttributionSdk.init the attribution id (provider key) and the device id (provider secret).
package unnamed;

public interface DataProvider {
    String getProviderKey();

    String getProviderSecret();
}
