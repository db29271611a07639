/*
 * Sorts weather condition codes and icon strings into groups, using exact values or regexes on
 * their digits. Icon checks accept a fixed two-digit prefix followed by d or n. There are also two
 * generic helpers. One picks data by the first matching predicate. The other sorts air-pollution
 * items by a key and passes the components of the first and last items to a callback.
 */
package unnamed

import weather.net.bean.AirPollutionResponse

object WeatherIconMatcher {

    // Returns the entry of dataList whose predicate in funList first accepts the input
    fun <T> selectData(
        input: Double,
        funList: List<(Double) -> Boolean>,
        dataList: List<T>
    ): T {
        // Predicates are tried in list order and the first hit wins. dataList needs at least as
        // many entries as funList. With no hit, the first entry is returned, which throws on an
        // empty dataList.
        funList.forEachIndexed { i, fn ->
            if (fn.invoke(input)) {
                return dataList[i]
            }
        }
        return dataList.first()
    }

    fun <T : Comparable<T>> callWithExtremes(
        list: List<AirPollutionResponse.Item9>,
        sort: (AirPollutionResponse.Item9) -> T?,
        call: (
            min: AirPollutionResponse.Item9.Components?,
            max: AirPollutionResponse.Item9.Components?
        ) -> Unit
    ) {
        // sortedBy puts null keys first, so an item with a null key becomes min. An empty list
        // gives null for both.
        val list = list.sortedBy(sort)
        val min = list.firstOrNull()?.components
        val max = list.lastOrNull()?.components
        call.invoke(min, max)
    }

    fun isClearSky(code: Int): Boolean {
        // 800 counts as clear, and so do 801 and 802 through isFewClouds.
        return isClearCode(code) || isFewClouds(code)
    }

    fun isFewClouds(code: Int): Boolean {
        return code == 801 || code == 802
    }

    fun isBrokenCloudsIcon(weatherIcon: String): Boolean {
        // "04d" and "04n" match. "04", "4d" and "04dx" do not.
        return weatherIcon.matches(Regex("^04[dn]$"))
    }

    fun isScatteredCloudsIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^03[dn]$"))
    }

    fun isAtmosphere(code: Int): Boolean {
        // The decimal text must be 7 followed by exactly two digits, so 700 to 799 match. For
        // example, 741 matches but 7410 and -741 do not.
        return code.toString().matches(Regex("^7\\d{2}$"))
    }

    fun isMistIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^50[dn]$"))
    }

    fun isCloudy(code: Int): Boolean {
        return code == 803 || code == 804
    }

    fun isDrizzleOrRain(code: Int): Boolean {
        // Accepts both 300 to 399 and 500 to 599.
        return code.toString().matches(Regex("^[35]\\d{2}$"))
    }

    fun isShowerRainIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^09[dn]$"))
    }

    fun isRainIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^10[dn]$"))
    }

    fun isSnow(code: Int): Boolean {
        return code.toString().matches(Regex("^6\\d{2}$"))
    }

    fun isSnowIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^13[dn]$"))
    }

    fun isThunderstorm(code: Int): Boolean {
        return code.toString().matches(Regex("^2\\d{2}$"))
    }

    fun isThunderstormIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^11[dn]$"))
    }

    fun isClearCode(code: Int): Boolean {
        return code == 800
    }

    fun isClearIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^01[dn]$"))
    }

    fun isFewCloudsIcon(weatherIcon: String): Boolean {
        return weatherIcon.matches(Regex("^02[dn]$"))
    }

}
