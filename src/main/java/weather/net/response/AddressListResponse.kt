/*
 * Parses a JSON array into AddressBean objects held in items, which keeps the latest successful
 * result across calls because the return value carries nothing.
 */
package weather.net.response

import unnamed.AddressBean
import unnamed.GeocodeResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AddressListResponse : GeocodeResult<List<AddressBean>>() {
    val items: MutableList<AddressBean> = mutableListOf()

    // Parsed items are kept in items; the returned list is always empty.
    override fun onParseData(json: String): List<AddressBean> {
        try {
            val type = object : TypeToken<List<AddressBean>>() {}.type
            val list = Gson().fromJson<Any>(json, type) as? List<AddressBean>
            // Malformed JSON or a null result skips this, leaving items from the previous call;
            // clearing first makes a new parse replace the old contents, not append to them.
            if (list != null) {
                items.clear()
                items.addAll(list)
            }
        } catch (e: Exception) { }
        return emptyList()
    }
}
