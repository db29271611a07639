package unnamed

import android.view.ViewGroup
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loads and shows of one banner ad unit ([BannerController]): its listeners, its targeting and the
 * requests built for it. No network here ever has a banner, so each load or show tells the listeners that
 * none was found.
 */
class BannerManager(val unitId: String, val format: AdFormat) {
    private val listeners = CopyOnWriteArrayList<BannerListener>()
    private var targeting: Map<String, Any?> = emptyMap()

    fun addListener(listener: BannerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BannerListener) {
        listeners.remove(listener)
    }

    fun setTargeting(targeting: Map<String, Any?>) {
        this.targeting = targeting
    }

    fun newRequestBuilder(): RequestBuilder = RequestBuilder().targeting(targeting)

    fun load(request: Request) {
        listeners.forEach { it.onBannerFailed(unitId, AdLoadError.notFoundError) }
    }

    /** Loads the banner to show it in the request's container at once. */
    fun show(request: Request) {
        load(request)
    }

    class Request(
        val container: ViewGroup?,
        val position: Int,
        val autoShow: Boolean,
        val targeting: Map<String, Any?>
    )

    class RequestBuilder {
        var container: ViewGroup? = null
        var position = 0
        var autoShow = false
        private var targeting: Map<String, Any?> = emptyMap()

        fun targeting(targeting: Map<String, Any?>): RequestBuilder {
            this.targeting = targeting
            return this
        }

        fun build(): Request = Request(container, position, autoShow, targeting)
    }
}

/** Told when a banner unit ([BannerManager]) has no banner to show. */
interface BannerListener {
    fun onBannerFailed(unitId: String, error: MediationError)
}
