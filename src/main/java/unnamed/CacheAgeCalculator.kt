/*
 * Offers two lookups with no shared state. elapsedSince measures how long ago a timestamp was, but
 * only within a one-hour window. describe maps an AdFormat plus an optional label to a string by
 * testing the format against AdFormat's factory values in a fixed order, and each match then
 * chooses between two decoded strings depending on the label.
 */
package unnamed

import unnamed.Matcher.Companion.matches
import java.util.concurrent.TimeUnit

object CacheAgeCalculator {

    /**
     * Window for elapsedSince, 3,600,000 ms.
     */
    private val MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(1)

    fun elapsedSince(timestamp: Long?): Long {
        // A null timestamp is replaced by the current time, so the result is about 0, give or take
        // the gap between the two clock reads.
        val elapsed = System.currentTimeMillis() - (timestamp ?: System.currentTimeMillis())
        // Ages over the window collapse to 0: 30 minutes ago gives 1,800,000, but 2 hours ago
        // (7,200,000) gives 0. A timestamp in the future gives a negative value, because it is
        // never greater than the window.
        return if (elapsed > MAX_AGE_MILLIS) 0L else elapsed
    }
    /**
     * The branches are tested top to bottom and the first match wins, so the order of the format
     * checks decides the result.
     */
    fun describe(format: AdFormat, label: String?): String {
        return when {
            // In each format branch, the label is compared with a decoded string, and that test
            // picks which of two decoded strings is returned. A null label never equals the
            // decoded string, so it always takes the second one.
            format == AdFormat.banner() -> if (
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == label
            ) StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            format == AdFormat.interstitial() -> if (
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == label
            ) StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            // Reached only after the banner and interstitial checks fail, so those two formats
            // never get here even if matches would accept them.
            AdFormat.matches(format) -> if (
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == label
            ) StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            format == AdFormat.nativeAd() -> if (
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == label
            ) StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            format == AdFormat.rewarded() -> if (
                StringDecoder2.decoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == label
            ) StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            else -> StringDecoder2.decoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }
}
