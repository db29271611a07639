package unnamed

/** The ad unit ids of the app's slots (cold start, page switch, heart-page native); empty when unset. */
data class AdConfig2(
    val coldFullId: String = "",
    val innerFullId: String = "",
    val heartId: String = "",
)
