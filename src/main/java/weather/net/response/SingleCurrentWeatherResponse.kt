package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.CurrentWeather

class SingleCurrentWeatherResponse : GeocodeResult<CurrentWeather>() {
    var dataResult: CurrentWeather? = null

    override fun onParseData(json: String): CurrentWeather {
        val result = JsonUtil2.fromJson(json, CurrentWeather::class.java) as CurrentWeather?
        dataResult = result
        // A null parse is stored in dataResult first, then this throws NullPointerException.
        return result!!
    }
}
