/*
 * Converts CameraEffectArguments into a JSONObject, entry by entry. toJson looks up a converter by
 * each value's exact runtime class and lets it write the key into the result, throwing for any
 * class without an entry.
 */
package unnamed

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONObject

object ShareArgsConverter {
    /**
     * Keys are exact classes, so values such as Integer or a subclass find no entry and toJson
     * throws.
     */
    private val converters = hashMapOf<Class<*>, ValueConverter>(

        String::class.java to object : ValueConverter {
            override fun convert(
                json: JSONObject,
                key: String,
                value: Any?
            ) {
                json.put(key, value)
            }
        },

        Array<String>::class.java to object : ValueConverter {
            override fun convert(
                json: JSONObject,
                key: String,
                value: Any?
            ) {
                val jsonArray = JSONArray()
                // Null elements are put into the JSONArray as they are.
                val array = value as Array<String?>
                for (string in array) {
                    jsonArray.put(string)
                }
                json.put(key, jsonArray)
            }
        },

        JSONArray::class.java to object : ValueConverter {
            override fun convert(
                json: JSONObject,
                key: String,
                value: Any?
            ) {
                // A JSONArray value is always rejected.
                throw IllegalArgumentException("JSONArray's are not supported in bundles.")
            }
        }

    )

    fun toJson(arguments: CameraEffectArguments?): JSONObject? {
        // Null arguments give null, not an empty object.
        if (arguments == null) {
            return null
        }

        val result = JSONObject()

        for (key in arguments.keySet()) {
            // Null values are skipped, so their keys are absent from the result.
            val arg = arguments.get(key) ?: continue
            // Example: a value of class String[] matches the Array<String> entry and becomes a
            // JSONArray.
            val valueConverter = converters[arg.javaClass]
            if (valueConverter != null) {
                valueConverter.convert(result, key, arg)
            } else {
                throw IllegalArgumentException("Unsupported type: ${arg.javaClass}")
            }
        }

        return result
    }

    interface ValueConverter {
        fun convert(json: JSONObject, key: String, value: Any?)
    }
}
