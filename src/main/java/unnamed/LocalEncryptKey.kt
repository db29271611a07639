package unnamed

/** Decoder family of the rate limiter's hidden strings: hands back the data bytes as UTF-8 text, with no key applied. */
object LocalEncryptKey {
    @JvmField
    val decoder: StringDecoder = StringDecoder

    @JvmStatic
    fun localEncryptKey(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}
