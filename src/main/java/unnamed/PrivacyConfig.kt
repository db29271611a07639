package unnamed

/** The privacy settings read from a TCF consent string ([PrivacyParser]); [consent] is the string as given. */
class PrivacyConfig(val consent: String?)

object PrivacyParser {
    fun parse(consent: String?): PrivacyConfig = PrivacyConfig(consent)
}
