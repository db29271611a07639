// Stand-in for Bigo Ads' AdBid (sg.bigo.ads.api), which no registry here serves: the price of a bid.
package sg.bigo.ads.api;

public interface AdBid {
    double getPrice();
}
