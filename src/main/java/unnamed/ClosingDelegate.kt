/*
 * Forwards every Channel call to delegate; close then also runs onClose.
 */
package unnamed

class ClosingDelegate(
    val delegate: Channel,
    val onClose: suspend () -> Unit
) : Channel by delegate {

    override suspend fun close() {
        delegate.close()
        onClose()
    }
}
