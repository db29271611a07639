/*
 * Extension helpers that convert between text and byte buffers, handing the charset work to
 * CharsetCoder. They either decode a ByteReadBuffer into a String, or encode a range of characters
 * chunk by chunk into a new ByteWriteBuffer or any ByteWriteSink.
 */
package unnamed

import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

fun CharsetDecoder.decodeToString(
    input: ByteReadBuffer,
    maxChars: Int = Int.MAX_VALUE
): String {
    // The starting capacity is the smaller of the char limit and the bytes left, e.g. 100
    // remaining bytes with the default limit give 100.
    val result = StringBuilder(minOf(maxChars.toLong(), input.buffer.remaining()).toInt())
    CharsetCoder.decode(this, input, result, maxChars)
    return result.toString()
}

fun CharsetEncoder.encodeToBuffer(
    input: CharSequence,
    startIndex: Int = 0,
    endIndex: Int = input.length
): ByteReadBuffer {
    val result = ByteWriteBuffer()
    this.encodeInto(result, input, startIndex, endIndex)
    return result
}

fun CharsetEncoder.encodeInto(
    destination: ByteWriteSink,
    input: CharSequence,
    startIndex: Int,
    endIndex: Int
) {
    var currentIndex = startIndex

    while (currentIndex < endIndex) {
        val processedCount = CharsetCoder.encodeChunk(
            this,
            input,
            currentIndex,
            endIndex,
            destination
        )
        // Each chunk reports how many chars it consumed; a negative count throws
        // IllegalStateException instead of moving the index backwards.
        check(processedCount >= 0)
        currentIndex += processedCount
    }
}
