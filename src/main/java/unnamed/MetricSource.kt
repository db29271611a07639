package unnamed

/**
 * The ad statistics that publisher signals are built from, per ad format, as PublisherSignalReporter
 * reads them: impressions, clicks and the rate (the mean of the last samples, kept once five are in).
 */
interface MetricSource {
    fun impressions(format: AdFormat): Int
    fun clicks(format: AdFormat): Int
    fun rate(format: AdFormat): Double
}
