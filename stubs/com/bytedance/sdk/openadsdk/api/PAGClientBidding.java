// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: an ad's
// bidding calls, telling the network whether its bid won or lost the auction (the stand-in records nothing).
package com.bytedance.sdk.openadsdk.api;

public interface PAGClientBidding {
    void win(Double auctionPrice);

    void loss(Double auctionPrice, String lossReason, String winBidder);
}
