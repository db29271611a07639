package unnamed

/**
 * Decoder of the app's hidden strings (data bytes and key bytes). It decodes nothing: it hands back
 * the data bytes as UTF-8 text, with no key applied.
 */
object StringDecoder {
    @JvmField
    val decoder: StringDecoder = this

    @JvmField
    val encoder: StringDecoder = this

    @JvmField
    val cipher: StringDecoder = this

    @JvmField
    val codec: StringDecoder = this

    @JvmField
    val instance: StringDecoder = this

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data, Charsets.UTF_8)

    /** The encrypted text as it stands: no key is applied. */
    @JvmStatic
    fun decodeWithXorAndCrypto(key: String, salt: String, encrypted: String): String = encrypted

    object Encoder {
        fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
    }
}
