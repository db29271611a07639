/*
 * Holds one shared ktor DirectByteBufferPool, built once when the class initializes; the static
 * field and its getter hand out that same pool object.
 */
package unnamed;

import io.ktor.utils.io.pool.DirectByteBufferPool;
import io.ktor.utils.io.pool.ObjectPool;

import java.nio.ByteBuffer;

public abstract class BufferDefaults {
    public static final ObjectPool<ByteBuffer> getDefaultPolicy() {
        return defaultPolicy;
    }

    public static final ObjectPool<ByteBuffer> defaultPolicy =
        new DirectByteBufferPool(2048,4098);

}
