// Stand-in for the user-model SDK's ad display record (no file of it is in the project): one row of
// ad_display_records as AdDisplayDao writes and reads it.
package unnamed;

public class AdRecord {
    private final String adType;
    private final double adRevenue;
    private final int adNetwork;
    private final int mediationType;
    private final long timestamp;
    private final String adUnitId;
    private final String placement;

    private AdRecord(Builder b) {
        adType = b.adType;
        adRevenue = b.adRevenue;
        adNetwork = b.adNetwork;
        mediationType = b.mediationType;
        timestamp = b.timestamp;
        adUnitId = b.adUnitId;
        placement = b.placement;
    }

    public String getAdType() { return adType; }
    public double getAdRevenue() { return adRevenue; }
    public int getAdNetwork() { return adNetwork; }
    public int getMediationType() { return mediationType; }
    public long getTimestamp() { return timestamp; }
    public String getAdUnitId() { return adUnitId; }
    public String getPlacement() { return placement; }

    @Override
    public String toString() {
        return "AdRecord(type=" + adType + ", revenue=" + adRevenue + ", network=" + adNetwork + ", mediation="
                + mediationType + ", timestamp=" + timestamp + ", adUnitId=" + adUnitId + ", placement=" + placement + ")";
    }

    public static class Builder {
        private String adType;
        private double adRevenue;
        private int adNetwork;
        private int mediationType;
        private long timestamp;
        private String adUnitId;
        private String placement;

        public Builder adType(String v) { adType = v; return this; }
        public Builder adRevenue(double v) { adRevenue = v; return this; }
        public Builder adNetwork(int v) { adNetwork = v; return this; }
        public Builder mediationType(int v) { mediationType = v; return this; }
        public Builder timestamp(long v) { timestamp = v; return this; }
        public Builder adUnitId(String v) { adUnitId = v; return this; }
        public Builder placement(String v) { placement = v; return this; }

        public AdRecord build() { return new AdRecord(this); }
    }
}
