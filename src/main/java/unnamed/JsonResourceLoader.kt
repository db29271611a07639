/*
 * Loads a JSON configuration and serves values from it. loadConfig takes a file name from a string
 * resource, or a fallback name when that resource is empty. loadConfigByName then tries a raw
 * resource of that name first and an asset of that name second. Parsed objects are cached in
 * assetCache, keyed by raw resource id or asset file name. A non-null result stays in cachedConfig
 * for later calls, while a null result makes each later getter try again. Parsing reads the stream
 * as UTF-8 and, when strict parsing fails, retries once on JsonSanitizer's output.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.json.JsonSanitizer
import defpackage.R
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.util.HashMap

object JsonResourceLoader {

    private val resourceType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackAsset = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val assetCache = HashMap<String, JSONObject?>()

    private var cachedConfig: JSONObject? = null

    /**
     * Declared as a Context extension so the getters can call context.ensureLoaded(). As long as
     * cachedConfig is null, every call attempts another load.
     */
    fun Context.ensureLoaded() {
        if (cachedConfig != null) return
        loadConfig(this)
    }

    fun getString2(context: Context): String {
        context.ensureLoaded()
        // The getters fall back to "" or -1 only when no config is loaded. A loaded config that
        // lacks the key gives optString's "" or optInt's 0 instead.
        return cachedConfig?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    fun getPrimaryInt(context: Context): Int {
        context.ensureLoaded()
        return cachedConfig?.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: -1
    }

    fun getSecondaryInt(context: Context): Int {
        context.ensureLoaded()
        return cachedConfig?.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: -1
    }

    fun loadConfig(context: Context): JSONObject? {
        // This method is not synchronized itself, so two first calls may both load;
        // loadConfigByName serializes the actual loading.
        cachedConfig?.let { return it }

        val configName = context.resources.getString(R.string.stringId)

        val json = loadConfigByName(
            context = context,
            jsonFileName = configName.ifEmpty { fallbackAsset }
        )

        cachedConfig = json
        return json
    }

    @Suppress("SameParameterValue")
    private fun loadAssetJson(context: Context, fileName: String): JSONObject? {
        if (fileName.isBlank()) return null

        // Only non-null parses are stored, so a failed asset is read again on the next call.
        assetCache[fileName]?.let { return it }

        return try {
            val input = context.assets.open(fileName)
            parseJsonStream(input)?.also { json ->
                assetCache[fileName] = json
            }
        } catch (e: Exception) {
            AppLogger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            null
        }
    }

    @Synchronized
    private fun loadConfigByName(context: Context, jsonFileName: String): JSONObject? {
        // loadRawJson treats an id of 0 as not found, so a null result there falls through to the
        // asset lookup.
        val resId = ResourceLookup.getResourceId(context, jsonFileName, resourceType)
        return loadRawJson(context, resId)
            ?: loadAssetJson(context, jsonFileName)
    }

    private fun loadRawJson(context: Context, resId: Int): JSONObject? {
        if (resId == 0) return null

        // Raw resources use the id's decimal text as key, sharing the map with asset file names.
        val cacheKey = resId.toString()
        assetCache[cacheKey]?.let { return it }

        return try {
            val input = context.resources.openRawResource(resId)
            parseJsonStream(input)?.also {
                assetCache[cacheKey] = it
            }
        } catch (e: Exception) {
            AppLogger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            null
        }
    }

    @Synchronized
    private fun parseJsonStream(stream: InputStream): JSONObject? {
        val text = try {
            // use closes the buffered source, and with it the stream, even when reading throws.
            stream.source().buffer().use { it.readUtf8() }
        } catch (e: IOException) {
            AppLogger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
            return null
        }

        // Empty text yields null without logging.
        if (TextUtils.isEmpty(text)) return null

        return try {
            JSONObject(text)
        } catch (firstException: JSONException) {
            // If this second attempt also fails, the first exception's message is the one logged.
            val sanitizedText = JsonSanitizer.sanitize(text)
            try {
                JSONObject(sanitizedText)
            } catch (e: JSONException) {
                AppLogger.error(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(firstException)
                )
                e.printStackTrace()
                null
            }
        }
    }
}
