// Stand-in for BidMachine's SDK (io.bidmachine), which no registry here serves: the parameters of a full-screen
// ad request over a placement's settings. checkPlacement gives the error that a placement brings, or null when
// it brings none (the base finds none).
package io.bidmachine

import com.explorestack.protobuf.adcom.Placement
import unnamed.AdPlacement

open class FullScreenAdRequestParameters(val config: AdPlacementConfig) {
    open fun checkPlacement(placement: Placement): AdPlacement? = null
}
