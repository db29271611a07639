/*
 * Describes a readable content channel with an error slot and a suspending wait for content, plus
 * a shared empty instance.
 */
package unnamed

import kotlinx.io.Buffer
import kotlinx.io.Source as ContentChannel

interface ContentState {
    val content: ContentChannel
    var error: Throwable?

    suspend fun awaitContent(count: Int = 1): Boolean

    fun isEmpty(): Boolean

    companion object {
        /**
         * Every empty() call returns this one object, so its Buffer is shared; writes to error are
         * discarded.
         */
        private val EMPTY: ContentState = object : ContentState {
            override val content: ContentChannel = Buffer()
            override var error: Throwable? = null
                set(value) {}

            override suspend fun awaitContent(count: Int): Boolean {
                return false
            }

            override fun isEmpty(): Boolean {
                return true
            }
        }

        fun empty(): ContentState = EMPTY
    }
}
