/*
 * Wraps javax.crypto for string encryption: a symmetric cipher driven by a key and IV passed as
 * strings, and a public-key cipher whose key is parsed once from Base64 X.509 bytes. The
 * algorithm, transformation and charset names are produced by StringDecoder on each call.
 * Ciphertext travels as Base64 text through Base64Codec in both directions. The symmetric paths
 * catch every exception and return an empty string, while the public-key path lets exceptions
 * reach the caller.
 */
package unnamed

import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    val KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val IV = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val DEFAULT_IV = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val ALT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    /**
     * Any failure, such as a bad charset name, a wrong key length or corrupt Base64, is printed
     * and returned as an empty string, so an empty result can mean failure or an empty plaintext.
     */
    fun aesDecryptWith(key: String, iv: String, input: String?): String {
        return try {
            val ivSpec = IvParameterSpec(iv.toByteArray(Charset.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
            val secretKeySpec = SecretKeySpec(
                key.toByteArray(Charset.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)

            val data = Base64Codec.decode(input)
            val decrypted = cipher.doFinal(data)
            String(decrypted, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    fun aesDecrypt(input: String?): String {
        return aesDecryptWith(KEY, IV, input)
    }


    fun aesEncryptWith(
        key: String,
        iv: String, text: String
    ): String {
        return try {
            val ivSpec = IvParameterSpec(iv.toByteArray(Charset.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
            val secretKeySpec = SecretKeySpec(
                key.toByteArray(Charset.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)

            // toByteArray() with no argument uses UTF-8, which matches the UTF-8 decoding in
            // aesDecryptWith.
            val encrypted = cipher.doFinal(text.toByteArray())
            Base64Codec.encode(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun aesEncrypt(text: String): String {
        return aesEncryptWith(KEY, IV, text)
    }

    /**
     * This defaults to DEFAULT_IV rather than IV, so its output decrypts with aesDecryptWith(KEY,
     * DEFAULT_IV, ...) and not with aesDecrypt.
     */
    fun encryptPlain(text: String, key: String = KEY, iv: String = DEFAULT_IV): String {
        return aesEncryptWith(key, iv, text)
    }


    /**
     * The !! turns a null result from QueryParser into a NullPointerException.
     */
    fun parseQuery(query: String, convertPlusTo: String): Map<String, String> {
        return QueryParser.parse(query, convertPlusTo)!!
    }

    private fun createEncryptCipher(): Cipher {
        val cipher: Cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey())
        return cipher
    }

    fun toBytes(text: String?): ByteArray {
        return Base64Codec.decode(text)
    }

    /**
     * The key is cached after the first parse, but access is not synchronized, so concurrent first
     * calls may each parse it.
     */
    private var publicKey: PublicKey? = null

    private fun getPublicKey(): PublicKey? {
        if (null == publicKey) {
            val keySpec = X509EncodedKeySpec(toBytes(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            publicKey = KeyFactory.getInstance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .generatePublic(keySpec)
        }
        return this.publicKey
    }


    /**
     * Each call builds a new Cipher, while the PublicKey is reused.
     */
    fun encryptRsa(text: String): String {
        val encryptCipher = createEncryptCipher()
        val encryptData = encryptCipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return Base64Codec.encode(encryptData)
    }


}
