package unnamed

internal class AnalyticsEvent2(
    analyticsId: String,
    timestamp: Long,
    signature: Map<String, Any>?
) : SignedRequest(analyticsId, timestamp, signature) {

    override fun createParams(): Map<String, Any> {
        return hashMapOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to
                    StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
            StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()) to signature
        )
    }
}
