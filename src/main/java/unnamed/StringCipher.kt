package unnamed

/** Cipher of the hidden strings: hands back the data bytes as UTF-8 text, with no key applied. */
object StringCipher {
    @JvmField
    val cipher: StringCipher = this

    @JvmField
    val decoder: StringCipher = this

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = decode(data, key)
}
