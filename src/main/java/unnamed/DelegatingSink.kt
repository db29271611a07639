package unnamed

object DelegatingSink : MetricSource {

    private val delegate = StatsStore()

    /**
     * Defer creating the registry, and only do so when needed.
     */
    private val registry by lazy { createRegistry() }

    private fun createRegistry() = PublisherSignalReporter(sink = this)

    override fun getCount(adFormat: AdFormat) = delegate.getCount(adFormat)
    override fun getMinimum(adFormat: AdFormat) = delegate.loadCount(adFormat)
    override fun getAverage(adFormat: AdFormat) = delegate.loadAverage(adFormat)

    fun addListener(ad: AdRequest) {
        delegate.registerListener(ad)
    }

    fun removeListener(ad: AdRequest) {
        delegate.recordAverage(ad)
    }

    fun publishFor(adFormat: AdFormat) {
        registry.publishSignals(adFormat)
    }
}
