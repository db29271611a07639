/*
 * Turns a JSON array of alert records into dataResult, using JsonUtil2 with a Gson TypeToken so
 * the element type survives erasure; dataResult holds the latest successful parse.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import com.google.gson.reflect.TypeToken
import weather.net.bean.AlertRecord

class AlertRecordListResponse : GeocodeResult<List<AlertRecord>>() {
    val dataResult: MutableList<AlertRecord> = mutableListOf()

    // Parsed items are kept in dataResult; the returned list is always empty.
    override fun onParseData(json: String): List<AlertRecord> {
        try {
            val list = JsonUtil2.fromJsonType(json, object : TypeToken<List<AlertRecord?>?>() {}.type) as List<AlertRecord>?
            if (list != null) {
                dataResult.clear()
                dataResult.addAll(list)
            }
        } catch (e: Exception) { }
        return emptyList()
    }
}
