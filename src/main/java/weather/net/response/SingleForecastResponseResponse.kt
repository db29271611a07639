package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.ForecastResponse

class SingleForecastResponseResponse : GeocodeResult<ForecastResponse>() {
    var dataResult: ForecastResponse? = null

    override fun onParseData(json: String): ForecastResponse {
        val result = JsonUtil2.fromJson(json, ForecastResponse::class.java) as ForecastResponse?
        dataResult = result
        // A null parse is stored in dataResult first, then this throws NullPointerException here.
        return result!!
    }
}
