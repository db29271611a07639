// Stand-in for BidMachine's privacy model (io.bidmachine), which no registry here serves, under the names that
// PrivacyRestrictionMapper gives it: how strictly the SDK treats privacy (PrivacyRestrictionMode), which consent
// signal applies (ConsentKind), and the rules it derives: for each kind of data, pass it, mask it or drop it.
package unnamed

enum class PrivacyRestrictionMode { STRICT, MODERATE, OPEN }

enum class ConsentKind { NONE, COPPA, GDPR_NO_CONSENT, NON_PERSONALIZED, CCPA_OPT_OUT }

/** What may be sent of each kind of data; a rule left out is the strictest (drop). */
data class PrivacyRules(
    val deviceId: RuleAction = RuleAction.DROP,
    val deviceInfo: RuleAction = RuleAction.DROP,
    val locationInfo: RuleAction = RuleAction.DROP,
    val configuration: RuleAction = RuleAction.DROP,
    val userProfile: RuleAction = RuleAction.DROP,
) {
    /** From the most open to the strictest. */
    enum class RuleAction { PASS, MASK, DROP }

    /** Both rules at once: for each kind of data, the stricter action. */
    fun merge(other: PrivacyRules) = PrivacyRules(
        maxOf(deviceId, other.deviceId),
        maxOf(deviceInfo, other.deviceInfo),
        maxOf(locationInfo, other.locationInfo),
        maxOf(configuration, other.configuration),
        maxOf(userProfile, other.userProfile),
    )

    companion object {
        fun allowAll() = PrivacyRules(RuleAction.PASS, RuleAction.PASS, RuleAction.PASS, RuleAction.PASS, RuleAction.PASS)

        /** Identifiers and the user's profile masked, the rest passed. */
        fun limited() = PrivacyRules(RuleAction.MASK, RuleAction.PASS, RuleAction.PASS, RuleAction.PASS, RuleAction.MASK)
    }
}
