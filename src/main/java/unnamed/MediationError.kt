/*
 * Carries an error message and code from a mediation SDK, built from an AppLovin MaxError or a
 * Bigo AdError. A null error gives code -1 and a decoded default message.
 */
package unnamed

import com.applovin.mediation.MaxError
import sg.bigo.ads.api.AdError

@Suppress("unused")
open class MediationError(
    val message: String,
    val code: Int
) {
    var mediatedMessage: String = ""
    /**
     * Stays -1, and mediatedMessage stays empty, unless fromMaxError copies the mediated network's
     * values.
     */
    var mediatedCode: Int = -1
    var cause: Exception? = null

    companion object {
        fun fromMaxError(error: MaxError?): MediationError {
            val it = MediationError(error?.message ?: StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error?.code ?: -1)
            it.mediatedCode = error?.mediatedNetworkErrorCode ?: -1
            it.mediatedMessage = error?.mediatedNetworkErrorMessage.orEmpty()
            return it
        }

        fun fromAdError(error: AdError?): MediationError {
            return MediationError(error?.message ?: StringDecoder2.decode(byteArrayOf(), byteArrayOf()), error?.code ?: -1)
        }
    }

    override fun toString(): String {
        // Joins message, code, mediatedMessage and mediatedCode between decoded separators and
        // ends with a parenthesis.
        return "${StringDecoder2.decode(byteArrayOf(), byteArrayOf())}$message${StringDecoder2.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder2.decode(byteArrayOf(), byteArrayOf())}$mediatedMessage${StringDecoder2.decode(byteArrayOf(), byteArrayOf())}$mediatedCode)"
    }
}
