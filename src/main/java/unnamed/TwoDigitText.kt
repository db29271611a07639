package unnamed

/**
 * The two-digit text of a wheel label, as the alarm wheels show hours and minutes: 8 gives "08".
 */
fun Int.toTwoDigitString(): String = DimenUtils.formatTwoDigits(this)

fun Int.formatHour(): String = DimenUtils.formatTwoDigits(this)
