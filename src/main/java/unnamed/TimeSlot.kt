/*
 * A labelled time slot with a priority and start and end times; startTime defaults to 0.
 */
package unnamed

data class TimeSlot(
    val startTime: Long = 0L,
    val priority: Int,
    val label: String,
    val endTime: Long,
) {
    /**
     * Prints the four fields in declaration order, joined by decoded fragments, and closes with
     * ")".
     */
    override fun toString(): String {
        val decoder = EncodedStrings.decoder
        return EncodedStrings.decode(byteArrayOf(), byteArrayOf()) + startTime +
            decoder.decode(byteArrayOf(), byteArrayOf()) + priority +
            decoder.decode(byteArrayOf(), byteArrayOf()) + label +
            decoder.decode(byteArrayOf(), byteArrayOf()) + endTime + ")"
    }
}
