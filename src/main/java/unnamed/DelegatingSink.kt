/*
 * Singleton that answers metric queries from one private StatsStore, records ad requests into it,
 * and publishes per-format signals through a PublisherSignalReporter that receives this object.
 */
package unnamed

object DelegatingSink : MetricSource {

    private val delegate = StatsStore()

    /**
     * Defer creating the registry, and only do so when needed.
     */
    private val registry by lazy { createRegistry() }

    private fun createRegistry() = PublisherSignalReporter(this)

    override fun impressions(adFormat: AdFormat) = delegate.impressions(adFormat)
    override fun clicks(adFormat: AdFormat) = delegate.clicks(adFormat)
    override fun rate(adFormat: AdFormat) = delegate.rate(adFormat)

    fun addListener(ad: AdRequest) {
        delegate.recordEvent(ad)
    }

    fun removeListener(ad: AdRequest) {
        delegate.recordAverage(ad)
    }

    /**
     * The first call here builds the reporter through the lazy property, and later calls reuse it.
     */
    fun publishFor(adFormat: AdFormat) {
        registry.publishSignals(adFormat)
    }
}
