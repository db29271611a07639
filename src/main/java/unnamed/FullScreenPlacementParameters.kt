/*
 * Full-screen ad request parameters that turn each checked Placement into an AdPlacement through
 * toAdPlacement.
 */
package unnamed

import com.explorestack.protobuf.adcom.Placement
import io.bidmachine.AdPlacementConfig
import io.bidmachine.FullScreenAdRequestParameters

class FullScreenPlacementParameters(config: AdPlacementConfig) :
    FullScreenAdRequestParameters(config) {
    override fun checkPlacement(placement: Placement): AdPlacement = toAdPlacement(placement)
}
