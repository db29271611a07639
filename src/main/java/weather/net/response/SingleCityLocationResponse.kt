/*
 * Parses JSON into a single CityLocation, stores it in dataResult and returns that same instance.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.CityLocation

class SingleCityLocationResponse : GeocodeResult<CityLocation>() {
    var dataResult: CityLocation? = null

    override fun onParseData(json: String): CityLocation {
        val result = JsonUtil2.fromJson(json, CityLocation::class.java) as CityLocation?
        dataResult = result
        // If the parse yields null, dataResult is left null and a NullPointerException is thrown
        // here.
        return result!!
    }
}
