/*
 * Decodes JSON into one TropicalStatus, records it in dataResult and returns the same object.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.TropicalStatus

class SingleCycloneStatusResponse : GeocodeResult<TropicalStatus>() {
    var dataResult: TropicalStatus? = null

    override fun onParseData(json: String): TropicalStatus {
        val result = JsonUtil2.fromJson(json, TropicalStatus::class.java) as TropicalStatus?
        dataResult = result
        // A null parse is stored in dataResult first and then throws a NullPointerException here.
        return result!!
    }
}
