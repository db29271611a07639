/*
 * Adds event headers to a RequestHeaders request: name, timestamp and extra headers go to the
 * parent, and category and verbose stay here.
 */
package unnamed

class TrackedEvent(
    name: String,
    timestamp: Long,
    private val category: String,
    private val verbose: Boolean,
    extraHeaders: Map<String, String>
) : RequestHeaders(name, timestamp, extraHeaders) {
    /**
     * The headers map a decoded fixed entry, the inherited signature, the inherited timestamp as a
     * decimal string and the category, each under its own decoded key. Because a HashMap is used,
     * there is no fixed order and equal keys would overwrite each other. The verbose flag selects
     * which branch builds the map.
     */
    override fun createExtraHeaders(): Map<String, String> {
        return if (verbose) {
            val decoder = EventStringTable.decoder
            hashMapOf(
                EventStringTable.decode(byteArrayOf(), byteArrayOf()) to decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) to signature,
                decoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
                decoder.decode(byteArrayOf(), byteArrayOf()) to category
            )
        } else {
            val decoder = EventStringTable.decoder
            hashMapOf(
                EventStringTable.decode(byteArrayOf(), byteArrayOf()) to decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf()) to signature,
                decoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
                decoder.decode(byteArrayOf(), byteArrayOf()) to category
            )
        }
    }
}
