package unnamed

/**
 * The ad statistics that publisher signals are built from, per ad format, as PublisherSignalReporter
 * reads them: impressions, clicks and the rate (the mean of the last samples, kept once five are in).
 */
interface MetricSource {
    fun impressions(format: AdFormat): Int
    fun clicks(format: AdFormat): Int
    fun rate(format: AdFormat): Double

    /** An ad event of [request] (counted once per ad, each time for interstitials), and a value sample of its shown ad. */
    fun recordEvent(request: AdRequest) {}
    fun recordAverage(request: AdRequest) {}
}
