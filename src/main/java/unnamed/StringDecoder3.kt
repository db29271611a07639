package unnamed

/** Third decoder family of the hidden strings: hands back the data bytes as UTF-8 text, with no key applied. */
class StringDecoder3 {
    companion object {
        @JvmField
        val decoder: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
    }
}
