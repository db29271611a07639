package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelScope(
    val channel: Closeable,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {}
