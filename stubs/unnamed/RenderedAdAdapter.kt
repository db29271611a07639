// Stand-in for BidMachine's native-ad layer (io.bidmachine), which no registry here serves, under the names that
// BidMachineAdAdapter gives it: the base of a network's native adapter, its callback and request, the mediation
// params an ad comes with (its assets, by name), BidMachine's own native params read from them, and the builder
// of the loaded ad. Nothing here loads a native ad through it.
package unnamed

import io.bidmachine.ContextProvider
import io.bidmachine.ImageDataImpl
import io.bidmachine.NetworkAdUnit

abstract class RenderedAdAdapter<C, P> {
    abstract fun fillRenderedAd(
        contextProvider: ContextProvider,
        callback: C,
        adRequestParams: P,
        unifiedMediationParams: MediationParams,
        networkAdUnit: NetworkAdUnit,
    )
}

/** The request that a native ad is loaded for (a type only). */
interface NativeAdRequestParams

/** Where an ad's visibility is measured. */
enum class VisibilitySource { BidMachine }

interface NativeAdCallback {
    fun setVisibilitySource(source: VisibilitySource)

    fun onAdLoaded(ad: RenderedAdBuilder)

    fun onAdLoadFailed(message: String)
}

/** The params that an ad comes with, by name. */
class MediationParams(private val params: Map<String, Any?>) {
    fun get(key: String): Any? = params[key]
}

/** A BidMachine native ad's assets, each read from the mediation params under its own name. */
class BidMachineNativeParams(private val params: MediationParams) {
    private fun text(key: String) = params.get(key) as? String

    @Suppress("UNCHECKED_CAST")
    private fun list(key: String) = params.get(key) as? List<String> ?: emptyList()

    fun title() = text("title")
    fun description() = text("description")
    fun callToAction() = text("callToAction")
    fun iconUrl() = text("iconUrl")
    fun imageUrl() = text("imageUrl")
    fun vastTag() = text("vastTag")
    fun videoUrl() = text("videoUrl")
    fun clickUrl() = text("clickUrl")
    fun rating() = (params.get("rating") as? Number)?.toFloat() ?: 0f
    fun clickTrackers() = list("clickTrackers")
    fun impressionTrackers() = list("impressionTrackers")

    @Suppress("UNCHECKED_CAST")
    fun extras() = params.get("extras") as? Map<String, Any?> ?: emptyMap()

    /** Whether the ad has a title; if not, the callback hears that the ad failed to load. */
    fun isValid(request: NativeAdRequestParams, callback: NativeAdCallback): Boolean {
        if (!title().isNullOrEmpty()) return true
        callback.onAdLoadFailed("no title")
        return false
    }
}

/** A loaded native ad, as its assets are set. */
class RenderedAdBuilder {
    val values = HashMap<String, Any?>()

    private fun set(key: String, value: Any?) = apply { values[key] = value }

    fun title(value: String?) = set("title", value)
    fun description(value: String?) = set("description", value)
    fun callToAction(value: String?) = set("callToAction", value)
    fun icon(value: ImageDataImpl) = set("icon", value)
    fun image(value: ImageDataImpl) = set("image", value)
    fun vastTag(value: String?) = set("vastTag", value)
    fun videoUrl(value: String?) = set("videoUrl", value)
    fun hasVideo(value: Boolean) = set("hasVideo", value)
    fun clickUrl(value: String?) = set("clickUrl", value)
    fun rating(value: Float) = set("rating", value)
    fun selfTracking(value: Boolean) = set("selfTracking", value)
    fun clickTrackers(value: List<String>) = set("clickTrackers", value)
    fun impressionTrackers(value: List<String>) = set("impressionTrackers", value)
    fun extras(value: Map<String, Any?>) = set("extras", value)
}
