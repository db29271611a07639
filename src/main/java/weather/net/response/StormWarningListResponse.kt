/*
 * Parses a JSON array of storm warnings into dataResult, using JsonUtil2 and a Gson TypeToken to
 * keep the list's element type; dataResult retains the latest successful parse.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import com.google.gson.reflect.TypeToken
import weather.net.bean.StormWarning

class StormWarningListResponse : GeocodeResult<List<StormWarning>>() {
    val dataResult: MutableList<StormWarning> = mutableListOf()

    // Parsed items are kept in dataResult; the returned list is always empty.
    override fun onParseData(json: String): List<StormWarning> {
        try {
            val list = JsonUtil2.fromJsonType(json, object : TypeToken<List<StormWarning?>?>() {}.type) as List<StormWarning>?
            if (list != null) {
                dataResult.clear()
                dataResult.addAll(list)
            }
        } catch (e: Exception) { }
        return emptyList()
    }
}
