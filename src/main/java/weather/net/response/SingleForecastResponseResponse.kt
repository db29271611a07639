/*
 * Parses JSON into one HourlyForecastData through JsonUtil2, keeps it in dataResult and returns
 * that same object.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.HourlyForecastData

class SingleForecastResponseResponse : GeocodeResult<HourlyForecastData>() {
    var dataResult: HourlyForecastData? = null

    override fun onParseData(json: String): HourlyForecastData {
        val result = JsonUtil2.fromJson(json, HourlyForecastData::class.java) as HourlyForecastData?
        dataResult = result
        // A null parse is written to dataResult before this assertion throws a
        // NullPointerException.
        return result!!
    }
}
