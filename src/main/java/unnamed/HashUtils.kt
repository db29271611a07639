/*
 * Hashes strings with the algorithm named by digestAlgorithm in two ways. safeHash returns the
 * whole digest as uppercase hex and falls back to String.hashCode if the algorithm is unavailable.
 * hashString throws IllegalStateException in that case and encodes only the first 16 digest bytes
 * through HEX_DIGITS.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object HashUtils {
    val digestAlgorithm = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun safeHash(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(digestAlgorithm)
            // Kotlin's toByteArray encodes as UTF-8 by default.
            digest.update(input.toByteArray())
            val bytes = digest.digest()
            toHex(bytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // The fallback is a signed decimal number, not hex, so its format differs from the
            // normal result.
            input.hashCode().toString()
        }
    }

    private fun toHex(buf: ByteArray): String {
        val hex = StringBuffer(buf.size)
        for (aBuf in buf) {
            // Masking with 0xFF maps a signed byte to 0..255. For example, byte -1 gives "ff", not
            // "ffffffff", and byte 10 gives "a", which gets a leading 0 to become "0A".
            val digits = Integer.toHexString(0xFF and aBuf.toInt())
            if (digits.length < 2) {
                hex.append(0)
            }
            hex.append(digits.uppercase(Locale.getDefault()))
        }
        return hex.toString()
    }

    fun hashString(input: String): String {
        return String(toHexChars(digest(digestAlgorithm, input.toByteArray())))
    }

    private fun digest(algorithm: String, input: ByteArray): ByteArray {
        try {
            val digest = MessageDigest.getInstance(algorithm)
            return digest.digest(input)
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + algorithm, e)
        }
    }

    // Encodes the first 16 bytes as 32 hex characters
    private fun toHexChars(data: ByteArray): CharArray {
        // Needs at least 16 input bytes, or data[i / 2] throws. Byte 0 fills chars 0 (high nibble)
        // and 1 (low nibble).
        val chars = CharArray(32)
        var i = 0
        while (i < chars.size) {
            chars[i] = HEX_DIGITS[data[i / 2].toInt() ushr 4 and 0xF]
            chars[i + 1] = HEX_DIGITS[data[i / 2].toInt() and 0xF]
            i += 2
        }
        return chars
    }

    private val HEX_DIGITS = charArrayOf()
}
