package unnamed

fun ByteReadBuffer.isExhausted(): Boolean = exhausted()
