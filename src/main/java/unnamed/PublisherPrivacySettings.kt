/*
 * An immutable set of privacy flags, where null in a field means it was never set. Each
 * with-method returns a copy with one field replaced and leaves the receiver unchanged, so calls
 * can be chained from an empty instance.
 */
package unnamed

data class PublisherPrivacySettings(
    val gdprConsentString: String? = null,
    val gdprApplies: Boolean? = null,
    val consentGranted: Boolean? = null,
    val coppa: Boolean? = null,
    val ccpa: String? = null,
    val gppString: String? = null,
    val gppSections: List<Int>? = null,
    val nonPersonalized: Boolean? = null
) {
    /**
     * Passing null puts the field back to its default, unset state.
     */
    fun withGdprApplies(value: Boolean?) = copy(gdprApplies = value)
    fun withGdprConsentString(value: String?) = copy(gdprConsentString = value)
    fun withGppString(value: String?) = copy(gppString = value)
    fun withGppSections(value: List<Int>?) = copy(gppSections = value)
    fun withCcpa(value: String?) = copy(ccpa = value)
    fun withNonPersonalized(value: Boolean?) = copy(nonPersonalized = value)
    fun withCoppa(value: Boolean?) = copy(coppa = value)
    fun withConsentGranted(value: Boolean?) = copy(consentGranted = value)
}
