// Stand-in for the user-model SDK's fill record (no file of it is in the project): one row of
// ad_fill_records as FillRecordDao writes and reads it; its source is the platform it was filled on.
package unnamed;

public class FillRecord {
    private final ActionCategory adType;
    public final double revenue;
    private final int platformId;
    private final int fillPlatformId;
    private final long timestamp;
    private final String zoneId;
    private final String subZoneId;
    private final String placement;
    private final String reqId;
    private final int firstFillStatus;

    private FillRecord(Builder b) {
        adType = b.adType;
        revenue = b.revenue;
        platformId = b.platformId;
        fillPlatformId = b.fillPlatformId;
        timestamp = b.timestamp;
        zoneId = b.zoneId;
        subZoneId = b.subZoneId;
        placement = b.placement;
        reqId = b.reqId;
        firstFillStatus = b.firstFillStatus;
    }

    public String adType() { return adType == null ? "" : adType.getType(); }
    public double revenue() { return revenue; }
    public int platformId() { return platformId; }
    public int getSourceId() { return platformId; }
    public int fillPlatformId() { return fillPlatformId; }
    public long timestamp() { return timestamp; }
    public String zoneId() { return zoneId; }
    public String subZoneId() { return subZoneId; }
    public String placement() { return placement; }
    public String reqId() { return reqId; }
    public String networkName() { return String.valueOf(fillPlatformId); }

    @Override
    public String toString() {
        return "FillRecord(type=" + adType() + ", revenue=" + revenue + ", platform=" + platformId + ", fillPlatform="
                + fillPlatformId + ", timestamp=" + timestamp + ", zone=" + zoneId + ", subZone=" + subZoneId
                + ", placement=" + placement + ", reqId=" + reqId + ", firstFill=" + firstFillStatus + ")";
    }

    public static class Builder {
        private ActionCategory adType;
        private double revenue;
        private int platformId;
        private int fillPlatformId;
        private long timestamp;
        private String zoneId;
        private String subZoneId;
        private String placement;
        private String reqId;
        private int firstFillStatus;

        public Builder setAdType(ActionCategory v) { adType = v; return this; }
        public Builder setRevenue(double v) { revenue = v; return this; }
        public Builder setPlatformId(int v) { platformId = v; return this; }
        public Builder setFillPlatformId(int v) { fillPlatformId = v; return this; }
        public Builder setTimestamp(long v) { timestamp = v; return this; }
        public Builder setZoneId(String v) { zoneId = v; return this; }
        public Builder setSubZoneId(String v) { subZoneId = v; return this; }
        public Builder setPlacement(String v) { placement = v; return this; }
        public Builder setReqId(String v) { reqId = v; return this; }
        public Builder setFirstFillStatus(int v) { firstFillStatus = v; return this; }

        public FillRecord build() { return new FillRecord(this); }
    }
}
