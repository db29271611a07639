package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import weather.net.bean.CycloneStatus

class SingleCycloneStatusResponse : GeocodeResult<CycloneStatus>() {
    var dataResult: CycloneStatus? = null

    override fun onParseData(json: String): CycloneStatus {
        val result = JsonUtil2.fromJson(json, CycloneStatus::class.java) as CycloneStatus?
        dataResult = result
        // A null parse is stored in dataResult first, then this throws NullPointerException.
        return result!!
    }
}
