// Stand-in for the AttrSdk attribution SDK's server attribution data (no file of it is in the project):
// media source, campaign, ad group and ad set, as ServerAttBean builds it.
package unnamed;

public class AttrData {
    public final String ms;
    public final String cam;
    public final String adg;
    public final String ads;

    public AttrData(String ms, String cam, String adg, String ads) {
        this.ms = ms;
        this.cam = cam;
        this.adg = adg;
        this.ads = ads;
    }

    @Override
    public String toString() {
        return "AttrData(ms=" + ms + ", cam=" + cam + ", adg=" + adg + ", ads=" + ads + ")";
    }
}
