/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding and returns the ciphertext as
 * Base64; encryptWithDefaultKey only passes the stored key on to encrypt.
 */
package unnamed

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
  // Default secret key
  private val secretKey: String = "YOUR_16B_AES_KEY"

  /**
   * Encrypts the given plain text using AES/ECB/PKCS5Padding with a fixed secret key.
   *
   * - Transformation: "AES/ECB/PKCS5Padding"
   * - Key derivation: raw bytes of [secretKey] used directly as an AES key (UTF-8 encoded).
   * - Output: Base64-encoded ciphertext string.
   */
  @JvmStatic
  fun encryptWithDefaultKey(str: String):String {
    return encrypt(str,secretKey)
  }
  @JvmStatic
  fun encrypt(str: String, key:String): String {
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    // The key string's UTF-8 bytes are used as the raw AES key, so they must be 16, 24 or 32 bytes
    // long or init throws.
    val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
    // PKCS5 padding adds 1 to 16 bytes, so a 5-byte input gives 16 ciphertext bytes, which encode
    // to 24 Base64 characters.
    val ciphertextBytes = cipher.doFinal(str.toByteArray(Charsets.UTF_8))
    return Base64.getEncoder().encodeToString(ciphertextBytes)
  }
}
