/*
 * Maps a raw attribution string to a type; only two exact strings match, and any other gives
 * OTHER.
 */
package unnamed

enum class AttributionType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String) =
            if (rawValue == "MOBILE_APP_INSTALL") MOBILE_APP_INSTALL
            else if (rawValue == "CUSTOM_APP_EVENTS") CUSTOM
            else OTHER
    }
}
