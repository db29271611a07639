package unnamed

/** Decoder of the hidden strings of the constant tables: hands back the data bytes as UTF-8 text, with no key applied. */
object ByteStringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}
