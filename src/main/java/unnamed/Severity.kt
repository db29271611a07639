/*
 * Holds a fixed set of MediationError instances, each pairing a decoded label with a negative code
 * from -4001 to -4008, all built once in the companion object. Callers reach them through named
 * accessors such as default, notReady, renderFailed, accepted and rejected, which return these
 * shared instances instead of building new ones.
 */
package unnamed

/**
 * Severity only forwards its label and code to MediationError, and code is 0 when omitted.
 */
class Severity(label: String, code: Int = 0) : MediationError(label, code) {
    companion object {
        /**
         * Codes count down from -4000, and the level properties below use them out of order.
         */
        private const val errorCode0: Int = -4000
        private const val errorCode1: Int = -4001
        private const val errorCode2: Int = -4002
        private const val errorCode3: Int = -4003
        private const val errorCode4: Int = -4004
        private const val errorCode5: Int = -4005
        private const val errorCode6: Int = -4006
        private const val errorCode7: Int = -4007
        private const val errorCode8: Int = -4008

        /**
         * Each label is decoded once, when the companion object initializes, before the levels
         * that use it are built.
         */
        private val labelQ: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelR: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelU: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelV: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelW: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelX: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val labelY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Example: levelZero pairs labelQ with errorCode1, so its code is -4001.
         */
        val levelZero: MediationError = MediationError(labelQ, errorCode1)
        val levelA: MediationError = MediationError(labelR, errorCode7)
        val levelB: MediationError = MediationError(labelS, errorCode2)
        val levelC: MediationError = MediationError(labelT, errorCode8)
        val levelD: MediationError = MediationError(labelU, errorCode3)
        val levelE: MediationError = MediationError(labelV, errorCode4)
        val levelF: MediationError = MediationError(labelW, errorCode5)
        val levelG: MediationError = MediationError(labelX, errorCode6)
        val levelH: MediationError = MediationError(labelY, errorCode6)

        /**
         * A getter that returns levelA, so callers get code -4007.
         */
        val default: MediationError
            get() = levelA

        /** No loaded ad to show (the adapters' base reports a request without its load task so). */
        fun notReady(): MediationError = levelD

        /** The ad's view could not be built. */
        fun renderFailed(): MediationError = levelE

        /** The show given up from its loading dialog: dismissed (accepted) or ended by the dialog (rejected). */
        val accepted: MediationError get() = levelG
        val rejected: MediationError get() = levelH
    }
}
