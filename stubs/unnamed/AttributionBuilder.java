// Stand-in for the AttrSdk attribution SDK's attribution result (no file of it is in the project): what
// a first attribution provider hands AttributionSdk.onAttributionDone (its id, source, campaign, ad
// group and creative).
package unnamed;

public class AttributionBuilder {
    private final String attributionId;
    private final String source;
    private final String campaign;
    private final String adGroup;
    private final String creative;

    public AttributionBuilder(String attributionId, String source, String campaign, String adGroup, String creative) {
        this.attributionId = attributionId == null ? "" : attributionId;
        this.source = source;
        this.campaign = campaign;
        this.adGroup = adGroup;
        this.creative = creative;
    }

    public String getAttributionId() {
        return attributionId;
    }

    public String source() {
        return source;
    }

    public String campaign() {
        return campaign;
    }

    public String adGroup() {
        return adGroup;
    }

    public String creative() {
        return creative;
    }

    @Override
    public String toString() {
        return "AttributionBuilder(id=" + attributionId + ", source=" + source + ", campaign=" + campaign
                + ", adGroup=" + adGroup + ", creative=" + creative + ")";
    }
}
