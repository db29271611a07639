package unnamed

/**
 * Temperatures come from the server in Celsius; the settings' unit (1 Celsius, 2 Fahrenheit)
 * picks how they are shown.
 */
object UnitConverter {
    private fun fahrenheit(): Boolean = AppPreferences2.getTemperatureUnit() == 2

    fun suffix(): String = if (fahrenheit()) "°F" else "°C"

    fun convertTemperature(celsius: Double): Double = if (fahrenheit()) celsius * 9 / 5 + 32 else celsius

    fun formatSuffixed(value: String, showUnit: Boolean = true): String =
        Math.round(value.toDouble() * 9 / 5 + 32).toString() + if (showUnit) "°F" else ""

    fun formatPlain(value: String, showUnit: Boolean = true): String =
        Math.round(value.toDouble()).toString() + if (showUnit) "°C" else ""
}
