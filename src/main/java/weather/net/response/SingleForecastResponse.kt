/*
 * Parses JSON into a single DailyForecastData via JsonUtil2, keeps it in dataResult and returns
 * it.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.DailyForecastData

class SingleForecastResponse : GeocodeResult<DailyForecastData>() {
    var dataResult: DailyForecastData? = null

    override fun onParseData(json: String): DailyForecastData {
        val result = JsonUtil2.fromJson(json, DailyForecastData::class.java) as DailyForecastData?
        dataResult = result
        // dataResult is set before this assertion, so a null parse leaves it null and then throws.
        return result!!
    }
}
