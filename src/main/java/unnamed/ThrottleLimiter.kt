/*
 * Wraps a ContentState and moves its bytes into a private buffer, so it can count how many bytes
 * readers have taken out. Reading content, awaitContent and refill pull in the delegate's data,
 * and sync adds reads to the consumed total.
 */
package unnamed

import kotlinx.io.Buffer as Buffer2

class ThrottleLimiter(private val delegate: ContentState) : ContentState by delegate {

    private val bucket: Buffer2 = Buffer2()
    private var accrued = 0L
    private var consumed = 0L

    override var error: Throwable?
        get() = delegate.error
        set(value) {
            delegate.error = value
            bucket.close()
        }

    override val content: Buffer2
        get() {
            refill()

            return bucket
        }

    override suspend fun awaitContent(byteCount: Int): Boolean {
        if (content.size >= byteCount) return true

        if (delegate.awaitContent(byteCount)) {
            refill()

            return true
        }

        return false
    }

    override fun isEmpty() = bucket.exhausted() && delegate.isEmpty()

    fun getConsumed(): Long {
        sync()

        return consumed
    }

    fun refill() {
        sync()

        bucket.transferFrom(delegate.content).also {
            accrued += it
        }
    }

    // Adds the bytes read from the bucket since the last sync to the consumed total
    fun sync() {
        // accrued is the buffer size at the last sync plus the bytes moved in since. For example,
        // 100 moved in and 30 read leaves 70 in the buffer, so consumed grows by 30 and accrued
        // becomes 70.
        consumed += accrued - bucket.size
        accrued = bucket.size
    }
}
