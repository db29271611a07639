/*
 * Blocks the calling thread in a loop that runs tasks from the optional TaskLoop and parks between
 * them, leaving once q() reports true. It then unwraps the final state, rethrowing the cause of a
 * FailedState or returning the state as T. M wakes the parked thread when it is called from
 * another thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext

class ThreadBlockingEventLoop<T>(
    context: CoroutineContext,
    private val thread: Thread,
    private val eventLoop: TaskLoop?,
) : kotlinx.coroutines.a<T>(context, true, true) {
    /**
     * Wake-ups from M target only the constructor's thread, so this loop relies on running on that
     * thread.
     */
    @Suppress("UNCHECKED_CAST", "BooleanMethodIsAlwaysInverted")
    fun joinBlocking(): T {
        parkingHook()
        try {
            // acquire is paired with release in the inner finally, so the loop is released even if
            // a task or the cancellation throws.
            eventLoop?.acquire()
            try {
                while (true) {
                    // With no event loop, or when runNextTask returns null, the park has no
                    // timeout and lasts until an unpark or an interrupt.
                    val parkNanos = eventLoop?.runNextTask() ?: Long.MAX_VALUE
                    if (q()) break
                    parkingHook()
                    // parkNanos may return early or spuriously; the loop simply runs the next task
                    // and checks q() again.
                    LockSupport.parkNanos(this, parkNanos)
                    // an interrupt cancels the coroutine instead of leaving the loop
                    if (Thread.interrupted()) P(InterruptedException())
                }
            } finally {
                eventLoop?.release()
            }
        } finally {
            parkingHook()
        }
        val state = unwrapState(j0())
        (state as? FailedState)?.let { throw it.cause }
        return state as T
    }

    /**
     * A call on the owning thread skips unparking because that thread is running code at that
     * moment, not parked.
     */
    override fun M(state: Any?) {
        if (Thread.currentThread() != thread) {
            parkingHook()
            LockSupport.unpark(thread)
        }
    }

    override fun q0(): Boolean = true
}
