/*
 * A coroutine scope that also carries a Closeable channel.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ChannelScope(
    val channel: Closeable,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {}
