/*
 * Decodes JSON into one CurrentWeatherData through JsonUtil2, saves it in dataResult and returns
 * it.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.CurrentWeatherData

class SingleCurrentWeatherResponse : GeocodeResult<CurrentWeatherData>() {
    var dataResult: CurrentWeatherData? = null

    override fun onParseData(json: String): CurrentWeatherData {
        val result = JsonUtil2.fromJson(json, CurrentWeatherData::class.java) as CurrentWeatherData?
        dataResult = result
        // The assignment above runs first, so a null parse leaves dataResult null before this
        // throws.
        return result!!
    }
}
