/*
 * Parses JSON into one AirPollutionResponse, keeps it in dataResult and returns the same object to
 * the caller.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.AirPollutionResponse

class SingleAirPollutionResponse : GeocodeResult<AirPollutionResponse>()  {
    var dataResult: AirPollutionResponse? = null

    override fun onParseData(json: String): AirPollutionResponse {
        val result = JsonUtil2.fromJson(json, AirPollutionResponse::class.java) as AirPollutionResponse?
        dataResult = result
        // dataResult is assigned before this non-null assertion, so a null parse stores null there
        // and then throws.
        return result!!
    }
}
