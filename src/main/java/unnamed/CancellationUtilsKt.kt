package unnamed

import java.util.concurrent.CancellationException

/**
 * Unwraps the first non-cancellation cause (possibly indirect)
 * or returns this exception itself.
 */
public fun Throwable.findRootCause(): Throwable {
    var current: Throwable? = this
    while (current is CancellationException) {
        // Stops on a self-referencing cause.
        if (current == current.cause) return this
        current = current.cause
    }
    // A chain of only cancellations ends at null, so the original is returned.
    return current ?: this
}
