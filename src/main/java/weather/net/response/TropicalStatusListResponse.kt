/*
 * Converts a JSON array of tropical statuses into dataResult, using JsonUtil2 with a Gson
 * TypeToken for the generic list type; dataResult keeps the newest successful parse.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import com.google.gson.reflect.TypeToken
import weather.net.bean.TropicalStatus

class TropicalStatusListResponse : GeocodeResult<List<TropicalStatus>>() {
    val dataResult: MutableList<TropicalStatus> = mutableListOf()

    // Parsed items are kept in dataResult; the returned list is always empty.
    override fun onParseData(json: String): List<TropicalStatus> {
        try {
            val list = JsonUtil2.fromJsonType(json, object : TypeToken<List<TropicalStatus?>?>() {}.type) as List<TropicalStatus>?
            if (list != null) {
                dataResult.clear()
                dataResult.addAll(list)
            }
        } catch (e: Exception) { }
        return emptyList()
    }
}
