package unnamed

/** Second decoder family of the hidden strings: hands back the data bytes as UTF-8 text, with no key applied. */
object StringDecoder2 {
    @JvmField
    val decoder: StringDecoder2 = this

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = decode(data, key)

    operator fun invoke(data: ByteArray, key: ByteArray): String = decode(data, key)
}
