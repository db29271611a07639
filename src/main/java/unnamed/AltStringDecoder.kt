package unnamed

/** Another name under which the SDK calls the hidden-string decoder: the data bytes as UTF-8 text, no key applied. */
object AltStringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}
