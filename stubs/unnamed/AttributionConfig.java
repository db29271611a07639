// Stand-in for the AttrSdk attribution SDK's config (no file of it is in the project): the app's key
// and the debug switch that AttributionSdk.init reads.
package unnamed;

public class AttributionConfig {
    private final String key;
    private final boolean debug;

    public AttributionConfig(String key, boolean debug) {
        this.key = key;
        this.debug = debug;
    }

    public String getKey() {
        return key;
    }

    public boolean isDebug() {
        return debug;
    }

    @Override
    public String toString() {
        return "AttributionConfig(key=" + key + ", debug=" + debug + ")";
    }
}
