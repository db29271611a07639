package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

/** JSON to and from objects with Gson; text that does not parse throws, or gives null from fromJsonType. */
object JsonUtil2 {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJsonType(json: String?, type: Type): T? =
        try { gson.fromJson<T>(json, type) } catch (e: Exception) { null }

    fun <T> fromJsonByType(json: String?, type: Type): T = gson.fromJson<T>(json, type)
}
