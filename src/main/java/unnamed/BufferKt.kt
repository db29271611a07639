/*
 * Writes byteCount bytes from the buffer to a stream, one head segment at a time, removing each
 * written chunk from the buffer.
 */
package unnamed

import java.io.OutputStream

fun Buffer2.writeTo(out: OutputStream, byteCount: Long = size()) {
    checkOffsetAndCount(this.size(), 0L, byteCount)

    var bytesRemaining = byteCount
    while (bytesRemaining > 0) {
        require(!this.exhausted()) { "Buffer is empty" }
        val segment = this.head()!!

        val data = segment.byteArray(true)
        val pos = segment.pos()
        // Example: with 10 bytes left and 4 readable in the head segment, this call copies 4.
        val toCopy = minOf(bytesRemaining, (segment.limit() - pos).toLong()).toInt()
        out.write(data, pos, toCopy)

        val copiedBytes = toCopy.toLong()
        bytesRemaining -= copiedBytes
        if (toCopy != 0) {
            if (toCopy < 0) {
                throw IllegalStateException("Returned negative read bytes count")
            }
            if (toCopy > segment.size()) {
                throw IllegalStateException("Returned too many bytes")
            }
            // Skipping consumes the written bytes, so head() moves on to the next segment.
            this.skip(copiedBytes)
        }
    }
}
