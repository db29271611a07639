/*
 * Decodes strings through StringDecoder, using keys produced by StringCipher, and memoizes each
 * result in a map keyed by the input string.
 */
package unnamed

object CachedStringDecoder {
    val instance: CachedStringDecoder get() = this

    @JvmField
    val encryptedStringCache = HashMap<String, String>()

    fun decode(encrypted: String): String {
        // A cached blank result counts as a miss, so the string is decoded again and the entry is
        // overwritten.
        encryptedStringCache[encrypted]?.let { cached ->
            if (cached.isNotBlank()) {
                return cached
            }
        }

        val cipher = StringCipher.cipher
        val decoded = StringDecoder.decodeWithXorAndCrypto(
            cipher.decode(byteArrayOf(), byteArrayOf()),
            cipher.decode(byteArrayOf(), byteArrayOf()),
            encrypted
        )

        encryptedStringCache[encrypted] = decoded
        return decoded
    }
}
