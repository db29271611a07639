/*
 * Builds the parameter map for a signed analytics request, holding decoded keys paired with
 * decoded values, the timestamp as decimal text, and the signature from getSignature().
 */
package unnamed

internal class AnalyticsEvent2(
    analyticsId: String,
    timestamp: Long,
    signature: Map<String, String>?
) : SignedRequest2(analyticsId, timestamp, signature) {

    override fun createParams(): Map<String, String> {
        // If two decoded keys come out equal, hashMapOf keeps the later value, so the map holds at
        // most four entries.
        return hashMapOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to
                    StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) to getSignature()
        )
    }
}
