// Stand-in for the AttrSdk attribution SDK's listener type (no file of it is in the project): what
// AttributionSdk.init takes; as no attribution server is reached, it is never called.
package unnamed;

public interface AttributionListener {
}
