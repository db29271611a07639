/*
 * Holds optional privacy signals, all defaulting to null. parsedSettings is produced by
 * PrivacyParser from tcfV1Consent once, on first access.
 */
package unnamed

data class PlatformPrivacySettings(
    val tcfV1: String? = null,
    val tcfV1Subject: Boolean? = null,
    val tcfV1Consent: String? = null,
    val tcfV2Subject: Boolean? = null,
    val ccpa: String? = null,
    val gppString: String? = null,
    val vendorList: List<*>? = null,
) {
    // Parsed from tcfV1Consent on first access.
    val parsedSettings: PrivacyConfig by lazy { PrivacyParser.parse(tcfV1Consent) }

    /**
     * parsedSettings is not printed, so calling toString never triggers the parse.
     */
    override fun toString(): String {
        return "PlatformPrivacySettings(tcfV1=" + tcfV1 + ", tcfV1Subject=" + tcfV1Subject + "" + tcfV1Consent +
            ", tcfV2Subject=" + tcfV2Subject + ", ccpa=" + ccpa + ", gppString=" + gppString + "" + vendorList + ")"
    }
}
