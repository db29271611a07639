// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: the ad unit of a network that
// an ad is loaded from (a type only: nothing here reads it).
package io.bidmachine

class NetworkAdUnit
