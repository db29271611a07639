/*
 * Wraps a CloseableSource in a ClosingDelegate that carries an onClose callback.
 */
package unnamed

fun CloseableSource.withOnClose(onClose: (CloseableSource) -> Unit): CloseableSource =
        ClosingDelegate(this, onClose)
