/*
 * Builds the signed parameter map for a request that carries a user id, and adds an RSA-encrypted
 * value when encryption succeeds. The URL, timestamp and extra headers go to SignedRequest2, which
 * supplies the timestamp and getSignature() used here; the two boolean flags only choose which
 * branch of createParams builds the map.
 */
package unnamed

import java.security.GeneralSecurityException

class SignedRequest(
    url: String,
    timestamp: Long,
    val userId: String,
    val `object`: Boolean,
    extraHeaders: Map<String, String>?,
    val compressed: Boolean
) : SignedRequest2(url, timestamp, extraHeaders) {

    override fun createParams(): Map<String, String> {
        // A GeneralSecurityException from encryptRsa is printed and replaced by an empty string,
        // so each branch below leaves out the encrypted entry instead of failing.
        val encryptedUserId = try {
            CryptoUtils.encryptRsa(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
            ""
        }

        // The object flag is checked before compressed, so when both are true the first branch
        // wins; each branch builds a four-entry map from the timestamp, a fixed decoded value, the
        // signature and userId.
        return if (`object`) {
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to getSignature(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to userId
            ).also {
                if (encryptedUserId.isNotEmpty()) {
                    it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = encryptedUserId
                }
            }
        } else if (compressed) {
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to getSignature(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to userId
            ).also {
                if (encryptedUserId.isNotEmpty()) {
                    it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = encryptedUserId
                }
            }
        } else {
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to timestamp.toString(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to getSignature(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to userId
            ).also {
                if (encryptedUserId.isNotEmpty()) {
                    it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = encryptedUserId
                }
            }
        }
    }
}
