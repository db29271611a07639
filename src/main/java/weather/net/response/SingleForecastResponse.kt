package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.Forecast

class SingleForecastResponse : GeocodeResult<Forecast>() {
    var dataResult: Forecast? = null

    override fun onParseData(json: String): Forecast {
        val result = JsonUtil2.fromJson(json, Forecast::class.java) as Forecast?
        dataResult = result
        // A null parse is still stored in dataResult before this throws NullPointerException.
        return result!!
    }
}
