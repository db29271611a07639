@file:OptIn(kotlinx.io.InternalIoApi::class)

package unnamed

import java.io.OutputStream
import kotlinx.io.readTo

object SourceCopy {
    /**
     * Each pass tops up an exhausted buffer, then flushes all of it; copying ends only when the
     * source reports empty.
     */
    suspend fun copyTo(source: ContentState, output: OutputStream, limit: Long = Long.MAX_VALUE): Long {
        require(limit >= 0) { "Limit shouldn't be negative: $limit" }

        var bytesCopied = 0L

        while (!source.isEmpty()) {
            if (source.content.exhausted()) {
                source.awaitContent()
            }

            // The size is read before writeTo, so the count covers exactly the bytes handed to the
            // output.
            bytesCopied += source.content.buffer.size
            source.content.buffer.readTo(output)
        }

        return bytesCopied
    }
}
