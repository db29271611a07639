/*
 * Builds request maps and resource URLs for weather, forecast, air-quality, alert and
 * tropical-storm calls and hands them to executeRequest from BaseApiService. Each fetch method
 * pairs a WeatherApiPaths path with buildRequest, which fills a JSONObject with coordinates from
 * WeatherCache, caller params and an optional language code from resolveLanguage. The host is read
 * once from a JSON config on first use, and ETags are stored through WeatherEtagStore.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Calendar
import org.json.JSONObject

object WeatherApi : BaseApiService() {
    /**
     * Loaded on first access and then reused by getBaseHost, fixHost and buildResourceUrl.
     */
    val host: String by lazy { loadHost() }

    override fun getBaseHost(): String {
        return host
    }

    override fun fixHost(host: String): String {
        // An empty host falls back to the configured one; anything else is used as given.
        if (host.isEmpty()) {
            return this.host
        } else {
            return host
        }
    }

    /**
     * ETags are read and written in WeatherEtagStore under eTagKey.
     */
    override fun loadETag(eTagKey: String): String {
        return WeatherEtagStore.getEtag(eTagKey)
    }

    override fun saveETag(eTagKey: String, serverETag: String) {
        WeatherEtagStore.setEtag(eTagKey, serverETag)
    }

    fun putLocation(json: JSONObject, value: String) {
        // Expects "lat,lon": "31.2,121.5" puts lat "31.2" and lon "121.5" as strings; text without
        // a comma adds nothing, and parts after the second are ignored.
        val data = value.split(",")
        if (data.size > 1) {
            json.put("lat", data[0])
            json.put("lon", data[1])
        }
    }

    /**
     * Returns a map with exactly three keys: param, apiPlatform and apiType.
     */
    fun buildRequest(
        apiPlatform: String,
        apiType: String,
        params: Map<String, Any> = emptyMap(),
        addLanguage: Boolean = true,
    ): HashMap<String, Any> {
        val request = HashMap<String, Any>()
        // 初始化基础参数
        val param = JSONObject()
        // Coordinates go in first, so caller params with the keys lat or lon replace them.
        putLocation(param, WeatherCache.tempLocationCoordinates)

        // 合并 param
        params.entries.forEach { param.put(it.key, it.value) }

        // 附加语言参数
        if (addLanguage) {
            // The language is added after the caller params and so overrides any caller entry
            // under the same key; an empty result leaves the key out.
            val languageKey = if (apiPlatform == "openWeather") "lang" else "language"
            val lang = resolveLanguage(apiPlatform)
            if (lang.isNotEmpty()) param.put(languageKey, lang)
        }

        request["param"] = param
        request["apiPlatform"] = apiPlatform
        request["apiType"] = apiType

        return request
    }

    fun urlEncode(value: String): String {
        // URLEncoder uses form encoding, so spaces become '+'.
        return URLEncoder.encode(value, StandardCharsets.UTF_8.name())
    }

    fun buildResourceUrl(
        zoom: Int,
        x: Int,
        y: Int,
        date: Long,
        decrypt: Boolean = false,
    ): String {
        val url = "http://maps.openweathermap.org/maps/2.0/weather/PR0/$zoom/$x/$y?date=$date&opacity=1&fill_bound=false"
        // When decrypt is true, the inner map URL is passed through
        // AesCrypto.encryptWithDefaultKey before encoding, and ifDecrypt carries the same flag in
        // the outer URL.
        val encodedUrl = urlEncode(if (decrypt) AesCrypto.encryptWithDefaultKey(url) else url)
        return "https://${host}/tool_api/weather/v1.0/getResource?url=$encodedUrl&ifDecrypt=$decrypt&platform=openWeather"
    }

    fun <T : GeocodeResult<*>> fetchCurrentWeather(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.currentWeather(),
            requestMap = buildRequest("openWeather", "OPEN_WEATHER")
        )
    }

    /**
     * cnt is sent as 15 here and as 24 in fetchHourlyForecast.
     */
    fun <T : GeocodeResult<*>> fetchDailyForecast(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.dailyForecast(),
            requestMap = buildRequest(
                "openWeather", "OPEN_FORECAST_DAILY", params = mapOf(
                    "cnt" to 15,
                )
            ),
        )
    }

    fun <T : GeocodeResult<*>> fetchHourlyForecast(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.hourlyForecast(),
            requestMap = buildRequest(
                "openWeather", "OPEN_FORECAST_HOURLY", params = mapOf(
                    "cnt" to 24,
                )
            ),
        )
    }

    fun <T : GeocodeResult<*>> fetchLocationSearch(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.geopositionSearch(),
            requestMap = buildRequest(
                "accuWeather", "ACCU_LOCATIONS_CITIES_GEOPOSITION_SEARCH",
                params = mapOf("" to WeatherCache.tempLocationCoordinates, "toplevel" to true)
            )
        )
    }

    /**
     * yyyy is the current year from Calendar in the default time zone, taken at call time.
     */
    fun <T : GeocodeResult<*>> fetchTropicalStormForecast(basinID: String, governmentID: Int, result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.tropicalStormsForecast(),
            requestMap = buildRequest(
                "accuWeather", "ACCU_TROPICAL_GOV_STORMS_FORECAST",
                params = mapOf("yyyy" to Calendar.getInstance().get(Calendar.YEAR), "basinID" to basinID, "governmentID" to governmentID)
            )
        )
    }

    fun <T : GeocodeResult<*>> fetchTropicalStormPositions(basinID: String, governmentID: Int, result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.tropicalStormsPositions(),
            requestMap = buildRequest(
                "accuWeather", "ACCU_TROPICAL_GOV_STORMS_POSITIONS",
                params = mapOf(
                    "version" to "",
                    "yyyy" to Calendar.getInstance().get(Calendar.YEAR),
                    "basinID" to basinID,
                    "governmentID" to governmentID,
                    "includeLandmarks" to false
                )
            )
        )
    }

    fun <T : GeocodeResult<*>> fetchTropicalStorms(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.tropicalStorms(),
            requestMap = buildRequest(
                "accuWeather", "ACCU_TROPICAL_GOV_STORMS",
                params = mapOf("yyyy" to Calendar.getInstance().get(Calendar.YEAR), "details" to true)
            )
        )
    }

    fun <T : GeocodeResult<*>> fetchAirPollution(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.airPollution(),
            requestMap = buildRequest("openWeather", "OPEN_AIR_POLLUTION")
        )
    }

    fun <T : GeocodeResult<*>> fetchAirPollutionForecast(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.airPollutionForecast(),
            requestMap = buildRequest("openWeather", "OPEN_AIR_POLLUTION_FORECAST")
        )
    }

    /**
     * The location key is whatever WeatherCache holds when this is called.
     */
    fun <T : GeocodeResult<*>> fetchWeatherAlerts(result: T): T {
        return executeRequest(
            result = result,
            path = WeatherApiPaths.alerts(),
            requestMap = buildRequest(
                "accuWeather", "ACCU_ALERTS",
                params = mapOf("locationKey" to WeatherCache.accLocationKey, "details" to true)
            )
        )
    }

    /**
     * The !! throws NullPointerException when loadConfig returns null; since host is lazy, the
     * failure surfaces on first access and is retried on the next access, since lazy does not
     * cache a thrown exception.
     */
    private fun loadHost(): String {
        val config = JsonResourceLoader.loadConfig(com.blankj.utilcode.util.Utils.getApp())
        return config!!.optString("")
    }

    /**
     * Returns an empty string for app languages outside the supported list, which buildRequest
     * treats as no language. Listed languages map to platform codes; otherwise openWeather gets
     * the app language unchanged and other platforms get it doubled with a hyphen, so fr becomes
     * fr-fr.
     */
    fun resolveLanguage(platform: String): String {
        val appLanguage = com.blankj.utilcode.util.LanguageUtils.getAppContextLanguage().language
        // 不在支持列表中的语言不附加语言参数
        if (appLanguage !in listOf("","","","","","",
                "","","","","","","","","","",""
            )) {
            return ""
        }
        var myLanguageCode = ""
        when (platform) {
            "openWeather" -> {
                when (appLanguage) {
                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    else -> {
                        myLanguageCode = appLanguage
                    }
                }
            }

            else -> {
                when (appLanguage) {
                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    "" -> {
                        myLanguageCode = ""
                    }

                    else -> {
                        myLanguageCode = "$appLanguage-$appLanguage"
                    }
                }
            }
        }
        // Logs the app language and the resolved code through DebugLog3.logTest before returning.
        DebugLog3.logTest {
            append("\u5f53\u524d\u624b\u673a\u7cfb\u7edf\u8bed\u8a00language: $appLanguage")
            if (platform == "openWeather") {
                append("\u5929\u6c14\u8bf7\u6c42\u8bed\u8a00Code\uff1a$myLanguageCode,")
            } else {
                append("$myLanguageCode")
            }
        }
        return myLanguageCode
    }
}
