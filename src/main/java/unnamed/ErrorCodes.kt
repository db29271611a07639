package unnamed

/** An error that an ad-network adapter raises itself (a failed call into the network's SDK), with its message. */
open class ErrorCodes(message: String, code: Int = ADAPTER_ERROR) : MediationError(message, code) {
    companion object {
        const val ADAPTER_ERROR = -1

        /** The message of a network the adapter may not use. */
        @JvmStatic
        fun forbiddenText(): String = "forbidden"

        @JvmStatic
        fun getForbiddenText(): String = forbiddenText()

        /** The message of a network whose app id or token the request's params lack. */
        @JvmStatic
        fun missingConfigText(): String = "missing config"
    }
}

/** The same adapter error, under the name the Pangle and Mintegral adapters call it by. */
typealias ErrorCodes2 = ErrorCodes
