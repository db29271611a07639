/*
 * Holds the settings for one ad request, built through the nested Builder. A Builder is created
 * with the viewability tracker params. Callers chain its setters and addAdPhaseParams calls, then
 * call build(). build() fills in a default cache type and default visibility params when they were
 * never set. The queue and the custom-params map are passed to the built config as the same
 * instances the Builder owns, so Builder calls made after build() still change what that config
 * sees.
 */
package unnamed

import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

/**
 * cacheType and visibilityParams are never null here because build() resolves them. The other
 * nullable settings stay null when their setters were never called or were given null.
 */
class AdRequestConfig2(
    val cacheType: LoadMode,
    val adPhaseParamsQueue: Queue<AdScreenConfig>,
    val viewabilityTrackerParams: ViewabilityTrackerParams,
    val visibilityParams: VisibilityParams,
    val adPhaseParams: AdScreenConfig?,
    val adSettings: AdSettings?,
    val loaderSettings: SlotSpec?,
    val mediaConfig: MediaConfig?,
    val customParams: Map<String, String>,
) {
    class Builder(
        private val viewabilityTrackerParams: ViewabilityTrackerParams,
    ) {
        private var cacheType: LoadMode? = null
        private var adPhaseParams: AdScreenConfig? = null
        private var visibilityParams: VisibilityParams? = null

        private var adSettings: AdSettings? = null
        private var loaderSettings: SlotSpec? = null
        private var mediaConfig: MediaConfig? = null
        /**
         * FIFO order: entries come out in the order addAdPhaseParams appended them. This queue is
         * kept apart from the single adPhaseParams field.
         */
        private val adPhaseParamsQueue: Queue<AdScreenConfig> = LinkedList()
        private val customParams: MutableMap<String, String> = HashMap()


        fun addAdPhaseParams(adPhaseParams: AdScreenConfig): Builder {
            adPhaseParamsQueue.add(adPhaseParams)
            return this
        }

        fun build(): AdRequestConfig2 {
            // Defaults are resolved at build time, not when the Builder is made. For example, a
            // Builder that never calls setCacheType gets CacheTypeDefaults.defaultCacheType()
            // here.
            val resolvedCacheType = cacheType ?: CacheTypeDefaults.defaultCacheType()
            val resolvedVisibilityParams = visibilityParams ?: VisibilityParams.createDefault()
            return AdRequestConfig2(
                resolvedCacheType,
                adPhaseParamsQueue,
                viewabilityTrackerParams,
                resolvedVisibilityParams,
                adPhaseParams,
                adSettings,
                loaderSettings,
                mediaConfig,
                customParams
            )
        }

        fun setLoaderSettings(loaderSettings: SlotSpec?): Builder {
            this.loaderSettings = loaderSettings
            return this
        }

        fun setCacheType(cacheType: LoadMode): Builder {
            this.cacheType = cacheType
            return this
        }

        /**
         * Merges into the one map that every built config shares, rather than replacing it.
         */
        fun putCustomParams(map: Map<String, String>?): Builder {
            CollectionUtils.putAll(customParams, map)
            return this
        }

        fun setAdSettings(adSettings: AdSettings?): Builder {
            this.adSettings = adSettings
            return this
        }

        fun setAdPhaseParams(adPhaseParams: AdScreenConfig?): Builder {
            this.adPhaseParams = adPhaseParams
            return this
        }

        fun setVisibilityParams(visibilityParams: VisibilityParams?): Builder {
            this.visibilityParams = visibilityParams
            return this
        }

        fun setMediaConfig(mediaConfig: MediaConfig?): Builder {
            this.mediaConfig = mediaConfig
            return this
        }

    }

}
