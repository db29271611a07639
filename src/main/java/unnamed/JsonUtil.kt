package unnamed

import kotlinx.serialization.json.Json

/**
 * JSON for the app's beans and requests: kotlinx.serialization's [json] (unknown keys ignored) for
 * the API converters and decoders, Gson (through [JsonUtil2]) for plain beans such as alarm records.
 */
object JsonUtil {
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    fun getJson(): Json = json

    fun toJson(value: Any?): String = JsonUtil2.toJson(value)

    /** Whether [text] parses as JSON. */
    fun isValidJson(text: String): Boolean = try {
        json.parseToJsonElement(text)
        true
    } catch (e: Exception) {
        false
    }
}
