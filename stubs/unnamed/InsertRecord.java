// Stand-in for the user-model SDK's ad impression (no file of it is in the project): what
// StorageCleaner.recordInsert takes and findAd gives back (names and currency are not stored).
package unnamed;

public class InsertRecord {
    public final String type;
    public final String mediationName;
    public final int mediation;
    public final String networkName;
    public final int network;
    public final double revenue;
    public final String currency;
    public final long time;
    public final String placement;
    public final String adUnitId;

    public InsertRecord(String type, String mediationName, int mediation, String networkName, int network,
                        double revenue, String currency, long time, String placement, String adUnitId) {
        this.type = type;
        this.mediationName = mediationName;
        this.mediation = mediation;
        this.networkName = networkName;
        this.network = network;
        this.revenue = revenue;
        this.currency = currency;
        this.time = time;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

    static InsertRecord of(AdRecord r) {
        return new InsertRecord(r.getAdType(), "", r.getMediationType(), "", r.getAdNetwork(), r.getAdRevenue(), "",
                r.getTimestamp(), r.getPlacement(), r.getAdUnitId());
    }

    AdRecord toAdRecord() {
        return new AdRecord.Builder().adType(type).adRevenue(revenue).adNetwork(network).mediationType(mediation)
                .timestamp(time).adUnitId(adUnitId).placement(placement).build();
    }
}
