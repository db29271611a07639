/*
 * Records an item as a conversion with ConversionTracker, keyed by the string form of its detail
 * id with its amount as value. It then writes a debug line joining decoded strings with that id,
 * the amount and the event bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle

internal class AppEventTracker(
    private val context: Context
) : EventLogger {
    override fun trackEvent(eventName: String, item : ItemRecord, bundle: Bundle) {
        val stringDecoder = StringDecoder3.instance
        val detailJson = item.detail.id.toString()
        val value = item.amount
        ConversionTracker.instance.trackConversion(detailJson, value)

        AppLogger.debug(
            stringDecoder.decode(byteArrayOf(), byteArrayOf()),
            (stringDecoder.decode(byteArrayOf(), byteArrayOf())) + detailJson + stringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + value + stringDecoder.decode(byteArrayOf(), byteArrayOf()) + bundle
        )
    }
}
