/*
 * Turns a restriction mode and a list of consent kinds into one PrivacyRules. Each kind is mapped
 * to its rules for that mode, and the results are folded with merge, starting from allowAll. An
 * empty list is treated as NONE, which yields allowAll.
 */
package unnamed

import unnamed.PrivacyRules.RuleAction

object PrivacyRestrictionMapper {

    @JvmStatic
    fun combineRestrictions(
        privacyRestrictionMode: PrivacyRestrictionMode,
        kinds: List<ConsentKind>,
    ): PrivacyRules {
        val effectiveKinds = kinds.ifEmpty { listOf(ConsentKind.NONE) }
        // For example, [COPPA, CCPA_OPT_OUT] under MODERATE merges allowAll with limited() and
        // then with allowAll.
        return effectiveKinds
            .map { kind -> restrictionFor(privacyRestrictionMode, kind) }
            .fold(PrivacyRules.allowAll()) { accumulator, current -> accumulator.merge(current) }
    }

    /**
     * The when expression has no else branch, so every ConsentKind must be mapped here for it to
     * compile.
     */
    fun restrictionFor(mode: PrivacyRestrictionMode, kind: ConsentKind): PrivacyRules = when (kind) {
        ConsentKind.NONE -> unrestricted()
        ConsentKind.COPPA -> coppaRestriction(mode)
        ConsentKind.GDPR_NO_CONSENT -> gdprRestriction(mode)
        ConsentKind.NON_PERSONALIZED -> nonPersonalizedRestriction(mode)
        ConsentKind.CCPA_OPT_OUT -> ccpaRestriction(mode)
    }

    fun coppaRestriction(mode: PrivacyRestrictionMode): PrivacyRules = when (mode) {
        // STRICT takes the constructor defaults of PrivacyRules.
        PrivacyRestrictionMode.STRICT -> PrivacyRules()

        PrivacyRestrictionMode.MODERATE -> PrivacyRules.limited()
        PrivacyRestrictionMode.OPEN -> PrivacyRules.allowAll()
    }

    /**
     * STRICT sets only device info, location info and configuration to PASS and leaves the other
     * fields at their defaults. MODERATE also sets deviceId and userProfile to MASK.
     */
    fun gdprRestriction(mode: PrivacyRestrictionMode): PrivacyRules = when (mode) {
        PrivacyRestrictionMode.STRICT -> PrivacyRules(
            deviceInfo = RuleAction.PASS,
            locationInfo = RuleAction.PASS,
            configuration = RuleAction.PASS,
        )

        PrivacyRestrictionMode.MODERATE -> PrivacyRules(
            deviceId = RuleAction.MASK,
            deviceInfo = RuleAction.PASS,
            locationInfo = RuleAction.PASS,
            configuration = RuleAction.PASS,
            userProfile = RuleAction.MASK,
        )

        PrivacyRestrictionMode.OPEN -> PrivacyRules.allowAll()
    }

    /**
     * Gives the same rules for each mode as gdprRestriction.
     */
    fun nonPersonalizedRestriction(mode: PrivacyRestrictionMode): PrivacyRules = when (mode) {
        PrivacyRestrictionMode.STRICT -> PrivacyRules(
            deviceInfo = RuleAction.PASS,
            locationInfo = RuleAction.PASS,
            configuration = RuleAction.PASS,
        )

        PrivacyRestrictionMode.MODERATE -> PrivacyRules(
            deviceId = RuleAction.MASK,
            deviceInfo = RuleAction.PASS,
            locationInfo = RuleAction.PASS,
            configuration = RuleAction.PASS,
            userProfile = RuleAction.MASK,
        )

        PrivacyRestrictionMode.OPEN -> PrivacyRules.allowAll()
    }

    /**
     * Every mode yields allowAll, so a CCPA opt-out adds no restriction in this mapping.
     */
    fun ccpaRestriction(mode: PrivacyRestrictionMode): PrivacyRules = when (mode) {
        PrivacyRestrictionMode.STRICT -> PrivacyRules.allowAll()
        PrivacyRestrictionMode.MODERATE -> PrivacyRules.allowAll()
        PrivacyRestrictionMode.OPEN -> PrivacyRules.allowAll()
    }

    fun unrestricted(): PrivacyRules = PrivacyRules.allowAll()
}
