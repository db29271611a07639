/*
 * Wraps an InputStream as a ContentState by adapting it through StreamSource.of into a
 * StreamReadChannel on the given coroutine context; the pooled variant supplies default arguments.
 */
package unnamed

import java.io.InputStream
import kotlin.coroutines.CoroutineContext

public fun InputStream.toReadChannel(
    context: CoroutineContext,
    pool: BufferPool
): ContentState = StreamReadChannel(StreamSource.of(this), context)

public fun InputStream.toReadChannelPooled(
    context: CoroutineContext = DispatcherProvider.dispatcher(),
    pool: BufferPool = DefaultBufferPool.instance()
): ContentState = StreamReadChannel(StreamSource.of(this), context)
