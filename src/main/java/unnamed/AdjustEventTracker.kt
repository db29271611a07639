/*
 * Wraps one Adjust SDK event made from an event token. Callers add callback parameters and then
 * call track(). track() logs a summary of the event and submits it with Adjust.trackEvent. The
 * summary covers the token, the currency and revenue when a currency is set, and the callback and
 * partner parameters. When the token is null or empty, track() only logs an error and nothing is
 * submitted.
 */
package unnamed

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustEventTracker(eventToken: String) : DataSource {
    /**
     * Created once, so callback parameters added through addCallbackParameter build up on this
     * same event until it is tracked.
     */
    private val event = AdjustEvent(eventToken)

    override fun track() {
        if (event.eventToken != null && event.eventToken.isNotEmpty()) {
            val logger = AppLogger

            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val builder = StringBuilder()
            builder.append(
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
                        + event.eventToken
            )
            // Revenue is written into the log line only when a non-empty currency accompanies it.
            if (event.currency != null && event.currency.isNotEmpty()) {
                builder.append(
                    StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
                            + event.currency
                            + StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()) + event.revenue
                )
            }
            builder.append(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))

            if (event.callbackParameters != null) {
                for (entry in event.callbackParameters.entries) {
                    // Each entry is rendered as a space, then key=value, then a comma. For
                    // example, key level with value 3 gives " level=3,".
                    builder.append(" " + entry.key + "=" + entry.value + ",")
                }
            }

            builder.append(StringDecoder.codec.decode(byteArrayOf(), byteArrayOf()))
            if (event.partnerParameters != null) {
                for (entry in event.partnerParameters.entries) {
                    builder.append(" " + entry.key + "=" + entry.value + ",")
                }
            }

            logger.info(tag, builder.toString())
            Adjust.trackEvent(event)
        } else {
            AppLogger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.codec.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * If either the key or the value is empty, the call is skipped without any signal. It always
     * returns this so calls can be chained.
     */
    override fun addCallbackParameter(key: String, value: String): DataSource? {
        if (key.isNotEmpty() && value.isNotEmpty()) {
            event.addCallbackParameter(key, value)
        }
        return this
    }
}
