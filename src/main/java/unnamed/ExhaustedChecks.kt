/*
 * Lets callers on a kotlinx.io Source ask whether no more bytes can be read.
 */
package unnamed

import kotlinx.io.Source as ByteReadBuffer

fun ByteReadBuffer.isExhausted(): Boolean = exhausted()
