/*
 * Parses a JSON array of tropical cyclones into dataResult via JsonUtil2 and a Gson TypeToken that
 * carries the generic list type; dataResult keeps the last successful result.
 */
package weather.net.response

import unnamed.GeocodeResult
import unnamed.JsonUtil2
import com.google.gson.reflect.TypeToken
import weather.net.bean.TropicalCyclone

class TropicalCycloneListResponse : GeocodeResult<List<TropicalCyclone>>() {
    val dataResult: MutableList<TropicalCyclone> = mutableListOf()

    // Parsed items are kept in dataResult; the returned list is always empty.
    override fun onParseData(json: String): List<TropicalCyclone> {
        try {
            val list = JsonUtil2.fromJsonType(json, object : TypeToken<List<TropicalCyclone?>?>() {}.type) as List<TropicalCyclone>?
            if (list != null) {
                dataResult.clear()
                dataResult.addAll(list)
            }
        } catch (e: Exception) { }
        return emptyList()
    }
}
