/*
 * Turns BidMachine native mediation parameters into a rendered native ad and delivers it through
 * the callback. The unified parameters are wrapped, validated against the request, and only then
 * read field by field into a RenderedAdBuilder.
 */
package unnamed

import io.bidmachine.ContextProvider
import io.bidmachine.ImageDataImpl
import io.bidmachine.NetworkAdUnit

class BidMachineAdAdapter : RenderedAdAdapter<NativeAdCallback, NativeAdRequestParams>() {
    override fun fillRenderedAd(
        contextProvider: ContextProvider,
        callback: NativeAdCallback,
        adRequestParams: NativeAdRequestParams,
        unifiedMediationParams: MediationParams,
        networkAdUnit: NetworkAdUnit
    ) {
        val mediationParams = BidMachineNativeParams(unifiedMediationParams)
        // isValid also receives the callback; on false nothing is loaded and the visibility source
        // is left unset.
        if (!mediationParams.isValid(adRequestParams, callback)) {
            return
        }
        // Set before onAdLoaded, so the callback already carries the source when the built ad
        // reaches it.
        callback.setVisibilitySource(VisibilitySource.BidMachine)
        // Example: videoUrl null and vastTag non-empty gives hasVideo true, and hasVideo is false
        // only when both are null or empty.
        callback.onAdLoaded(
            RenderedAdBuilder()
                .title(mediationParams.title())
                .description(mediationParams.description())
                .callToAction(mediationParams.callToAction())
                .icon(ImageDataImpl(mediationParams.iconUrl()))
                .image(ImageDataImpl(mediationParams.imageUrl()))
                .vastTag(mediationParams.vastTag())
                .videoUrl(mediationParams.videoUrl())
                // 有视频地址或视频标记时视为带视频
                .hasVideo(!mediationParams.videoUrl().isNullOrEmpty() || !mediationParams.vastTag().isNullOrEmpty())
                .clickUrl(mediationParams.clickUrl())
                .rating(mediationParams.rating())
                .selfTracking(false)
                .clickTrackers(mediationParams.clickTrackers())
                .impressionTrackers(mediationParams.impressionTrackers())
                .extras(mediationParams.extras())
        )
    }
}
