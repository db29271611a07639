/*
 * Immutable bundle of lock-screen weather display values: background resource ids, preformatted
 * text fields, a tip pair and an alert ColoredText.
 */
package unnamed

import kotlin.Pair

data class LockWeatherInfo(
    val lockBgLeftResId: Int,
    val lockWeather: String,
    val lockBgWeatherResId: Int,
    val lockTemperature: String,
    val lockLowTem: String,
    val lockHighTem: String,
    val lockHumidity: String,
    val lockUnit: String,
    val lockRainPro: String,
    val lockAir: String,
    val lockWind: String,
    val lockWeatherTipPair: Pair<*, *>,
    val lockAlertGroup: ColoredText,
    val lockBgCenterResId: Int
) {
    /**
     * Replaces the generated toString, so this format is what logs show. Equals, hashCode and copy
     * stay generated from all fourteen properties.
     */
    override fun toString(): String {
        return "$lockBgLeftResId, lockWeather=$lockWeather, lockBgWeatherResId=$lockBgWeatherResId, lockTemperature=$lockTemperature" +
            "$lockLowTem, lockHighTem=$lockHighTem, lockHumidity=$lockHumidity, lockUnit=$lockUnit" +
            ", lockRainPro=$lockRainPro$lockAir, lockWind=$lockWind, lockWeatherTipPair=$lockWeatherTipPair" +
            ", lockAlertGroup=$lockAlertGroup, lockBgCenterResId=$lockBgCenterResId)"
    }
}
