/*
 * Builds a map of per-format ad statistics and passes it to the InMobi SDK as publisher signals.
 * publishSignals reads impressions, clicks and rate from the MetricSource and looks up each
 * signal's key through the three get*Key methods. It adds an entry only when the key is non-empty
 * and enough impressions exist. For rewarded and interstitial formats it also adds a bucketed
 * total of their combined impressions. The insertion-ordered map is sent only when non-empty, then
 * logged with the format label.
 */
package unnamed

import com.inmobi.sdk.InMobiSdk
import java.util.Locale

class PublisherSignalReporter(private val statsSource: MetricSource) {

    /**
     * The primary-format check runs first, so a format that matches it takes that branch; any
     * format outside the three branches gets an empty key, and its signal is skipped.
     */
    fun getRateKey(format: AdFormat): String {
        return when {
            AdFormat.isPrimaryFormat(format) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            format == AdFormat.rewarded() -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            format == AdFormat.interstitial() -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> ""
        }
    }

    fun getPercentKey(format: AdFormat): String {
        return when {
            AdFormat.isPrimaryFormat(format) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            format == AdFormat.rewarded() -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            format == AdFormat.interstitial() -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> ""
        }
    }

    fun getCountKey(format: AdFormat): String {
        return when {
            AdFormat.isPrimaryFormat(format) -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            format == AdFormat.rewarded() -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            format == AdFormat.interstitial() -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else -> ""
        }
    }

    fun publishSignals(format: AdFormat) {
        // These two formats return before anything is sent or logged.
        if (format == AdFormat.tertiary() || format == AdFormat.quaternary()) return
        val publisherSignals = linkedMapOf<String, Any>()

        val impressions = statsSource.impressions(format)
        val clicks = statsSource.clicks(format)
        val rate = statsSource.rate(format)

        val countKey = getCountKey(format)
        if (countKey.isNotEmpty()) {
            if (impressions > 0)
                publisherSignals[countKey] = impressions
        }

        val rateKey = getRateKey(format)
        if (rateKey.isNotEmpty()) {
            // The rate is only reported once at least 5 impressions back it.
            if (impressions >= 5)
                publisherSignals[rateKey] = rate
        }

        val percentKey = getPercentKey(format)
        if (percentKey.isNotEmpty()) {
            // This guard also keeps the division below from dividing by zero; e.g. 3 clicks over
            // 40 impressions gives 0.075, which is formatted, parsed back and scaled by 100.
            if (impressions > 0) {
                val numberFormat = String.format(
                    Locale.ENGLISH,
                    StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
                    clicks.toDouble() / impressions
                )
                publisherSignals[percentKey] = numberFormat.toDouble() * 100.0
            }
        }

        if (format == AdFormat.rewarded() || format == AdFormat.interstitial()) {
            // Both formats share one total; e.g. 7 rewarded plus 12 interstitial impressions gives
            // 19, which lands in the third bucket (up to 5, up to 10, up to 25, above 25).
            val totalAdImpressions = statsSource.impressions(AdFormat.rewarded()) + statsSource.impressions(AdFormat.interstitial())
            publisherSignals[StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())] = if (totalAdImpressions <= 5) {
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            } else if (totalAdImpressions <= 10) {
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            } else if (totalAdImpressions <= 25) {
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // When no signal qualifies, the SDK call is skipped, but the log line below still runs.
        if (publisherSignals.isNotEmpty()) {
            InMobiSdk.PublisherSignals.putPublisherSignals(publisherSignals)
        }

        AppLogger.info(
            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) + publisherSignals +
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) + format.label
        )
    }
}
