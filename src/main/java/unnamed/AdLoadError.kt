/*
 * Defines an ad loading error type, with a companion that holds numeric codes and ready-made
 * errors. Codes fall in two bands, -1000 to -1003 and -2001 to -2013. Each message string is
 * produced once by StringDecoder2.decode as the companion initializes, then paired with its code
 * in a shared MediationError instance. The getters at the end expose those same instances, texts
 * and codes under other names. Nothing here changes after initialization.
 */
package unnamed

/**
 * When no code is given the error carries 0, a value outside both bands below, so it cannot be
 * mistaken for any listed code.
 */
public class AdLoadError(message: String, code: Int = 0) : MediationError(message, code) {

    public companion object {
        /**
         * Const values are inlined into callers at compile time, so changing one needs dependent
         * code rebuilt; this band counts down by one from -1000, so CODE_CLOSED is -1003.
         */
        public const val CODE_UNKNOWN: Int = -1000
        public const val CODE_ABORTED: Int = -1001
        public const val CODE_CANCELLED: Int = -1002
        public const val CODE_CLOSED: Int = -1003

        /**
         * The second band starts at -2001, not -2000, and counts down by one per entry to
         * CODE_PROTOCOL at -2013.
         */
        public const val CODE_BAD_REQUEST: Int = -2001
        public const val CODE_UNAUTHORIZED: Int = -2002
        public const val CODE_FORBIDDEN: Int = -2003
        public const val CODE_NOT_FOUND: Int = -2004
        public const val CODE_TIMEOUT: Int = -2005
        public const val CODE_CONFLICT: Int = -2006
        public const val CODE_TOO_LARGE: Int = -2007
        public const val CODE_RATE_LIMITED: Int = -2008
        public const val CODE_SERVER_ERROR: Int = -2009
        public const val CODE_UNAVAILABLE: Int = -2010
        public const val CODE_OFFLINE: Int =  -2011
        public const val CODE_RESET: Int = -2012
        public const val CODE_PROTOCOL: Int = -2013

        /**
         * Companion properties initialize top to bottom, so these strings exist before the error
         * objects below read them; the TEXT_ values are separate strings from the _MESSAGE ones
         * and reach callers only through the getters at the end.
         */
        private val UNKNOWN_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TEXT_CANCELLED = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TEXT_ABORTED = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val BAD_REQUEST_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val UNAUTHORIZED_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TEXT_TIMEOUT = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TEXT_CONFLICT = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val FORBIDDEN_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val NOT_FOUND_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TIMEOUT_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val CONFLICT_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TOO_LARGE_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val RATE_LIMITED_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TEXT_PROTOCOL = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val UNAVAILABLE_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val TEXT_FORBIDDEN = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val OFFLINE_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val RESET_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        private val PROTOCOL_MESSAGE = StringDecoder2.decode(byteArrayOf(), byteArrayOf())


        /**
         * Built once when the companion first loads and shared by every caller; their type is
         * MediationError, not AdLoadError, so an is AdLoadError check is false for them. The
         * aborted, cancelled, closed and server error codes have no such object and appear only as
         * numbers.
         */
        public val ERROR_UNKNOWN: MediationError = MediationError(UNKNOWN_MESSAGE, CODE_UNKNOWN)
        public val ERROR_BAD_REQUEST: MediationError = MediationError(BAD_REQUEST_MESSAGE, CODE_BAD_REQUEST)
        public val ERROR_UNAUTHORIZED: MediationError = MediationError(UNAUTHORIZED_MESSAGE, CODE_UNAUTHORIZED)
        public val ERROR_FORBIDDEN: MediationError = MediationError(FORBIDDEN_MESSAGE, CODE_FORBIDDEN)
        public val ERROR_NOT_FOUND: MediationError = MediationError(NOT_FOUND_MESSAGE, CODE_NOT_FOUND)
        public val ERROR_TIMEOUT: MediationError = MediationError(TIMEOUT_MESSAGE, CODE_TIMEOUT)
        public val ERROR_CONFLICT: MediationError = MediationError(CONFLICT_MESSAGE, CODE_CONFLICT)
        public val ERROR_TOO_LARGE: MediationError = MediationError(TOO_LARGE_MESSAGE, CODE_TOO_LARGE)
        public val ERROR_RATE_LIMITED: MediationError = MediationError(RATE_LIMITED_MESSAGE, CODE_RATE_LIMITED)
        public val ERROR_UNAVAILABLE: MediationError = MediationError(UNAVAILABLE_MESSAGE, CODE_UNAVAILABLE)
        public val ERROR_OFFLINE: MediationError = MediationError(OFFLINE_MESSAGE, CODE_OFFLINE)
        public val ERROR_RESET: MediationError = MediationError(RESET_MESSAGE, CODE_RESET)
        public val ERROR_PROTOCOL: MediationError = MediationError(PROTOCOL_MESSAGE, CODE_PROTOCOL)

        /**
         * Each getter just reads its backing value, returning the same shared instance, string or
         * constant on every call.
         */
        public val forbiddenError: MediationError
            get() = ERROR_FORBIDDEN
        public val badRequestError: MediationError
            get() = ERROR_BAD_REQUEST
        public val cancelledText: String
            get() = TEXT_CANCELLED
        /**
         * Exposes CODE_SERVER_ERROR, -2009, which has no matching prebuilt error.
         */
        public val serverErrorCode: Int
            get() = CODE_SERVER_ERROR
        public val protocolError: MediationError
            get() = ERROR_PROTOCOL
        public val offlineError: MediationError
            get() = ERROR_OFFLINE
        public val protocolText: String
            get() = TEXT_PROTOCOL
        public val notFoundError: MediationError
            get() = ERROR_NOT_FOUND
        public val closedCode: Int
            get() = CODE_CLOSED
        public val forbiddenText: String
            get() = TEXT_FORBIDDEN
        public val offlineCode: Int
            get() = CODE_OFFLINE
        public val unauthorizedError: MediationError
            get() = ERROR_UNAUTHORIZED
        public val unavailableError: MediationError
            get() = ERROR_UNAVAILABLE
        public val cancelledCode: Int
            get() = CODE_CANCELLED
        public val abortedText: String
            get() = TEXT_ABORTED
        public val timeoutError: MediationError
            get() = ERROR_TIMEOUT
        public val timeoutText: String
            get() = TEXT_TIMEOUT
        public val conflictText: String
            get() = TEXT_CONFLICT
        public val conflictError: MediationError
            get() = ERROR_CONFLICT
        public val rateLimitedError: MediationError
            get() = ERROR_RATE_LIMITED

    }

}
