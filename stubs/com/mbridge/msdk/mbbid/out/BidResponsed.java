// Stand-in for Mintegral's BidResponsed (com.mbridge.msdk.mbbid.out), which no registry here serves:
// a bid answer, its token and price (the stand-in network never bids, so none is ever made by it).
package com.mbridge.msdk.mbbid.out;

public class BidResponsed {
    private final String bidToken;
    private final String price;

    public BidResponsed(String bidToken, String price) {
        this.bidToken = bidToken;
        this.price = price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getPrice() {
        return price;
    }
}
