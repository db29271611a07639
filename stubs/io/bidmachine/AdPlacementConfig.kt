// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: the settings of an ad
// placement that request parameters are made from; a type only (nothing here reads one).
package io.bidmachine

class AdPlacementConfig
