@file:OptIn(kotlinx.io.InternalIoApi::class)

package unnamed

import java.io.OutputStream
import kotlinx.io.readTo

object SourceCopy {
    /**
     * Each pass tops up an exhausted buffer, then flushes it up to the limit; copying ends when the
     * source reports empty or the limit is reached.
     */
    suspend fun copyTo(source: ContentState, output: OutputStream, limit: Long = Long.MAX_VALUE): Long {
        require(limit >= 0) { "Limit shouldn't be negative: $limit" }

        var bytesCopied = 0L

        while (bytesCopied < limit && !source.isEmpty()) {
            if (source.content.exhausted()) {
                source.awaitContent()
            }

            // The size is read before writeTo, so the count covers exactly the bytes handed to the
            // output.
            val toCopy = minOf(source.content.buffer.size, limit - bytesCopied)
            bytesCopied += toCopy
            source.content.buffer.readTo(output, toCopy)
        }

        return bytesCopied
    }
}
