/*
 * Turns server JSON into app configuration, fills a device report, and decides what a
 * configuration check leads to. sendReport parses a response and reads its status and version. It
 * then either parses a fresh configuration with parseConfig or reuses the one stored in
 * AppSettings. It saves or refreshes the stored configuration and marks it current, and uses
 * hasNewItems to decide whether AppSettings must refresh. collectDeviceInfo builds the outgoing
 * device JSON from AppSettings, WeatherManager, TimeWindow and system values, and buildEventJson
 * wraps a single event. All persistent state lives in those other objects, and the helper keeps
 * none of its own.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Has no fields. Every method reads its inputs from its arguments or from the singletons it calls,
 * so calls can come in any order.
 */
object CollectorHelper {
    /**
     * Builds a ConfigResponse from obj in two layers. The top-level fields are copied directly,
     * and one field is decrypted and parsed as a nested JSON payload. That payload supplies the
     * items, params, extras, entries and bundle. Returns null when the payload can't be parsed or
     * when anything inside the outer try throws.
     */
    fun parseConfig(obj: JSONObject, shouldDecrypt: Boolean): ConfigResponse? {
        val configResponse = ConfigResponse()
        try {
            // optString and optLong don't throw on a missing key: they give an empty string and 0.
            // So absent top-level fields never abort parsing.
            val id: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            configResponse.setId(id)
            val version: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            configResponse.setVersion(version)
            val timestamp: Long = obj.optLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            configResponse.setTimestamp(timestamp)
            val type: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            configResponse.setType(type)
            val encryptedPayload: String = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The decrypted text is expected to be a JSON object. Whatever comes back here decides
            // whether any bundle data is built at all.
            val decryptedJson =
                CryptoUtils.aesDecryptWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), encryptedPayload)
            // Logs the whole decrypted payload through logLongMessage rather than a normal log
            // call, so long text is passed through whole.
            AppLogger.logLongMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + decryptedJson))
            var payload: JSONObject? = null
            // A parse failure is caught here and only logged, which leaves payload null. The
            // method then skips the block below and returns null.
            try {
                payload = JSONObject(decryptedJson)
            } catch (e: Exception) {
                AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e))
            }
            if (payload != null) {
                val bundle: Bundle2 = unnamed.Bundle2()
                val items: JSONArray? = payload.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val extras: Extras = unnamed.Extras()
                // optInt yields 0 when the code key is missing or not a number.
                bundle.setCode(payload.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                if (items != null) {
                    configResponse.setItems(items)
                    val params = JSONObject()
                    val length: Int = items.length()
                    // Entries that are not JSON objects give null from optJSONObject and are
                    // skipped without a log.
                    for (i in 0 until length) {
                        val item = items.optJSONObject(i)
                        if (item != null) {
                            val itemType: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // Items of this first type become key/value pairs in params. A later
                            // item with the same key replaces the earlier value.
                            if (itemType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                val key: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                val value: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                params.put(key, value)
                            } else if (itemType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                                // Only one Extras instance exists, so if several items have this
                                // type, each later one overwrites the fields set by the previous
                                // one.
                                val extraName: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                extras.setName(extraName)
                                val extraValue: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                extras.setValue(extraValue)
                                val extraUrl: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                extras.setUrl(extraUrl)
                                val extraLabel: String = item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                extras.setLabel(extraLabel)
                            } else {
                                AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }
                    // params is stored only when at least one key/value item was found. Otherwise
                    // the response's params stay as ConfigResponse left them.
                    if (params.length() > 0) {
                        configResponse.setParams(params.toString())
                    }
                } else {
                    // Items are set to null explicitly so a response without an items array never
                    // carries items from elsewhere.
                    configResponse.setItems(null as JSONArray?)
                    AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                val entries: MutableList<Entry2> = ArrayList()
                val entryArray: JSONArray? = payload.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // A missing array and an empty array are both skipped, leaving entries as an empty
                // list.
                if (entryArray != null && entryArray.length() > 0) {
                    AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val entryCount: Int = entryArray.length()
                    for (index in 0 until entryCount) {
                        val entryJson: JSONObject? = entryArray.optJSONObject(index)
                        // An Entry2 is made for every index but added only when that index holds a
                        // JSON object. So entries can be shorter than entryArray.
                        val entry: Entry2 = unnamed.Entry2()
                        if (entryJson != null) {
                            entry.setId(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entry.setName(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entry.setType(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entry.setUrl(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entry.setIcon(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entry.setTitle(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entry.setDescription(entryJson.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            entries.add(entry)
                            AppLogger.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.getKey() + ":" + entry.getLabel())
                        }
                    }
                }
                bundle.setMessage(payload.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                bundle.setEntries(entries)
                // Stores the raw array next to the parsed list. It may be null, while entries is
                // never null.
                bundle.setEntryArray(entryArray)
                bundle.setExtras(extras)
                configResponse.setDescription(payload.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                configResponse.setBundle(bundle)
                // Success is returned only from inside the payload block. Every other path reaches
                // the null return below.
                return configResponse
            }
        } catch (e: Exception) {
        }
        // Reached when the payload didn't parse, or after the outer catch swallowed any exception,
        // for example one thrown during decryption or by a setter.
        return null
    }

    /**
     * Fills one JSON object with identity, app, locale, network, device and timing fields for the
     * given context. Fields are added one by one in a single try, so an exception stops the
     * filling. The object built so far is still returned, without the later fields.
     */
    fun collectDeviceInfo(context: Context): JSONObject {
        // Captured once so that the install-day count, remaining days, the derived value and the
        // final timestamp all use the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val info = JSONObject()
        try {
            val userId = AppSettings.getUserId()
            val deviceId = AppSettings.getDeviceId()
            // The two identity fields are added together or not at all. If either one is empty,
            // both are left out and only logged.
            if (userId.length <= 0 || deviceId.length <= 0) {
                AppLogger.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + userId + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deviceId + " "
                )
            } else {
                info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), userId)
                info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), deviceId)
            }
            val extraJson = AppSettings.getExtraJson()
            if (extraJson.length > 0) {
                // A non-empty extra string that isn't valid JSON throws here. The catch below then
                // drops every field that would have been added after this point.
                info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(extraJson))
            } else {
                AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraJson + " ")
            }
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JsonResourceLoader.getSecondaryInt(context).toString())
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.instance.getVersionCode(context, context.packageName).toString())
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), context.packageName)
            // These two keys come from AdNetworkRegistry and StringConstants2 rather than
            // StringDecoder. Their values are WeatherManager's current condition and display name.
            info.put(AdNetworkRegistry.getConditionKey(), WeatherManager.condition)
            info.put(StringConstants2.instance.getText5(), WeatherManager.displayName)
            val locale = context.getResources().getConfiguration().locale
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), locale.country)
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            val timeWindow: TimeWindow = TimeWindow.getInstance()
            // Both day counts are computed by TimeWindow from the same currentTimeMillis value.
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeWindow.getInstallDays(currentTimeMillis).toString())
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeWindow.remainingDays(currentTimeMillis).toString())
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.instance.getInstallerPackageName2(context))
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), locale.language)
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), NetworkMonitor.getNetworkTypeName(context))
            // An empty release string is turned into null. Android's JSONObject.put removes the
            // key for a null value, so the field is simply absent.
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (if (TextUtils.isEmpty(Build.VERSION.RELEASE)) null else Build.VERSION.RELEASE) as Any?)
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Build.BRAND + " " + Build.MODEL)
            // Sent as the timestamp multiplied by 2024, as a string. For example, 1000 ms gives
            // "2024000". The multiplication is on Long, so it is not truncated to Int.
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), (currentTimeMillis * 2024).toString())
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JsonResourceLoader.getPrimaryInt(context).toString())
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentTimeMillis)
        } catch (e: Exception) {
            // Errors are only logged. The caller can't tell a full object from one cut short,
            // except by the keys that are missing.
            AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e))
        }
        // Never null. At worst it is empty, when the very first put throws.
        return info
    }

    /**
     * Makes a two-field event object holding the name and the timestamp. JSONException is declared
     * because JSONObject.put declares it.
     */
    @Throws(JSONException::class)
    fun buildEventJson(eventName: String, timestamp: Long): JSONObject {
        val event = JSONObject()
        event.put(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), eventName as Any?)
        event.put(StringDecoder.decoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        return event
    }

    /**
     * Handles one configuration response and reports the outcome. On a success status with a
     * usable configuration, it updates AppSettings, reports through sendJsonEvent, and returns
     * early. Every other outcome falls through to a single sendEventWithExtras call carrying
     * status and detail.
     */
    fun sendReport(
        category: String,
        action: String,
        code: Int,
        timestamp: Long,
        json: String
    ) {
        // Starts with a default status so the final report always has one, even when json is empty
        // or can't be parsed.
        var status: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var detail: String? = null
        if (json.length > 0) {
            try {
                val response = JSONObject(json)
                // getString throws when the key is missing, unlike the optString calls below. A
                // response without status or detail goes to the catch.
                status = response.getString(StringDecoder.decode(byteArrayOf(-93, -3, 65, -103), byteArrayOf()))
                detail = response.getString(StringDecoder.decode(byteArrayOf(-52, 75, 123, 56, 57, 29, -81), byteArrayOf()))
                val version = response.optString(StringDecoder.decode(byteArrayOf(-80, 92, -46, 79), byteArrayOf()))
                // optLong yields 0 when missing. The server time is stored whatever status the
                // response has.
                val serverTime = response.optLong(StringDecoder.decode(byteArrayOf(45, -11, 45, -23, -1, -7, 3, 123, 41), byteArrayOf()))
                AppSettings.setServerTime(serverTime)
                val savedVersion = AppSettings.getSavedVersion()
                // The stored configuration is still current when the versions match
                val sameVersion = savedVersion.length > 0 && version == savedVersion
                // Only this status value leads to loading a configuration. Any other status is
                // logged, and the server's detail is reported unchanged.
                if (status == StringDecoder.decode(byteArrayOf(-23, 34, 55), byteArrayOf())) {
                    AppLogger.debug(
                        StringDecoder.decode(byteArrayOf(11, -25, 104, 124, 50, 30, -79, -105, 0, -57, 90), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(-66, 37, 38, -18, -34, 78, 100, 69, -84, 39, 105), byteArrayOf()) + version +
                            StringDecoder.decode(byteArrayOf(90, 72, 38, -41, 118, -26, -20, -21, 19, 28, 43, -33, 40), byteArrayOf()) + savedVersion
                    )
                    var configName = ""
                    var config: ConfigResponse?
                    if (!sameVersion) {
                        // The version is new, or nothing is saved yet, so the response itself is
                        // parsed.
                        AppLogger.debug(
                            StringDecoder.decode(byteArrayOf(116, 49, -71, -111, 88, 71, 47, 35, 127, 17, -117), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(78, 119, 111, 33, 68, -38, 22, 37, 76, 96, 120, 32, 1, -98, 4, 52, 95), byteArrayOf())
                        )
                        config = parseConfig(response, false)
                        if (config != null) {
                            val name = config.getDisplayName()
                            if (name != null) {
                                configName = name
                            }
                        }
                        // The names are compared without regard to case using Locale.ROOT. For
                        // example, "Sunny" and "sunny" count as unchanged.
                        val lowerCase = configName.lowercase(Locale.ROOT)
                        val currentName = WeatherManager.displayName.lowercase(Locale.ROOT)
                        val nameChanged = lowerCase != currentName
                        // Falls back to the stored configuration when parsing failed or the name
                        // differs from WeatherManager's current one. configName keeps the freshly
                        // parsed name either way.
                        if (config == null || nameChanged) {
                            AppLogger.debug(
                                StringDecoder.decode(byteArrayOf(-118, -36, -46, -121, 123, 73, -30, 43, -127, -4, -32), byteArrayOf()),
                                StringDecoder.decode(
                                    byteArrayOf(1, -2, -84, 38, 103, 123, 6, -89, 17, -73, -23, 118, 101, 104, 22, -86, 54, -24, -88, 104, 57),
                                    byteArrayOf()
                                ) + (config == null) + StringDecoder.decode(
                                    byteArrayOf(-127, 111, 85, -112, 44, -79, 11, 118, -55, 66, 82, -123, 15, -66, 26, 121, -100),
                                    byteArrayOf()
                                ) + nameChanged
                            )
                            // If nothing is stored, config stays as it was. That may be null,
                            // which leads to the error path below.
                            val savedConfig = AppSettings.getSavedConfig()
                            if (savedConfig != null) {
                                config = savedConfig
                            }
                            // Writes the version and server time read above into response, so the
                            // later saveConfig call stores them with it.
                            response.put(StringDecoder.decode(byteArrayOf(-78, 12, 44, -76), byteArrayOf()), version)
                            response.put(StringDecoder.decode(byteArrayOf(27, -122, -29, -117, 65, -12, -112, 111, 31), byteArrayOf()), serverTime)
                        }
                    } else {
                        AppLogger.debug(
                            StringDecoder.decode(byteArrayOf(75, 106, -12, -107, -113, 114, 19, -104, 64, 74, -58), byteArrayOf()),
                            StringDecoder.decode(
                                byteArrayOf(
                                    -71, -123, 88, 58, 104, 15, -50, 104, -71, 30, -123, -47, 61, 15,
                                    -54, 37, -80, -98, 90, 60, 36, 92, -52, 100, -65, -103, 92, 125, 45, 8, -50, 98, -31
                                ), byteArrayOf()
                            ) + savedVersion
                        )
                        // The version is unchanged, so the stored configuration and its display
                        // name are reused instead of parsing again.
                        config = AppSettings.getSavedConfig()
                        if (config != null) {
                            val name = config.getDisplayName()
                            if (name != null) {
                                configName = name
                            }
                        }
                    }
                    // With no configuration from either source, the block is skipped and the
                    // failure detail below is reported.
                    if (config != null) {
                        // Read before any saving below, so hasNewItems compares the items held
                        // before this response with the new config's items.
                        val savedItems = AppSettings.getSavedItems()
                        AppLogger.debug(
                            StringDecoder.decode(byteArrayOf(14, 25, 22, 48, 37, -82, 52, -111, 5, 57, 36), byteArrayOf()),
                            StringDecoder.decode(
                                byteArrayOf(
                                    20, 29, -43, -45, -126, 15, -85, -105, 61, 10, -58, -41, -100, 70, -89, -112, 22, 6, -14, -45,
                                    -102, 78, -22, -108, 22, 22, -106, -45, -116, 104, -72, -102, 13, 2, -1, -10, -44, 15, -91, -103,
                                    28, 51, -44, -9, -106, 95, -81, -121, 17, 31, -45, -36, -102, 107, -85, -127, 25, 79
                                ), byteArrayOf()
                            ) + savedItems.toString() + StringDecoder.decode(
                                byteArrayOf(30, 4, 75, 15, -19, -72, 126, -85, 66, 109, 110, 80),
                                byteArrayOf()
                            ) + AppSettings.getUserId()
                        )
                        // With the same version, the stored copy is refreshed and saved is always
                        // true. Otherwise saved is whatever saveConfig returns.
                        val saved = if (sameVersion) {
                            AppSettings.refreshSavedConfig()
                            true
                        } else {
                            AppLogger.debug(
                                StringDecoder.decode(byteArrayOf(-100, 36, -40, 116, 84, -38, 76, 72, -105, 4, -22), byteArrayOf()),
                                StringDecoder.decode(
                                    byteArrayOf(
                                        28, 97, -63, 95, -25, -93, -24, -122, 89, 102, -63, 85, -94, 34,
                                        59, 126, 10, 116, -42, 93, -25, -84, -27, -46, 29, 116, -44, 89
                                    ), byteArrayOf()
                                )
                            )
                            // Stores the whole response text, including any fields written into it
                            // above, together with configName.
                            AppSettings.saveConfig(response.toString(), configName)
                        }
                        AppLogger.debug(
                            StringDecoder.decode(byteArrayOf(-122, -62, 10, 94, -20, 17, 72, 24, -115, -30, 56), byteArrayOf()),
                            StringDecoder.decode(
                                byteArrayOf(
                                    42, 66, -106, 112, -55, -21, -13, 105, 57, 69, -57, 118, -39, -5, -28, 44, 43, 84, 8, -71,
                                    32, -21, -13, 40, 42, 83, -57, 102, -60, -3, -28, 34, 120, 64, -122, 104, -55, -2, -14, 39,
                                    120, 84, -109, 100, -40, -3, -89, 42, 55, 73, -127, 108, -53, -50, -26, 37, 49, 67, -38
                                ), byteArrayOf()
                            ) + saved
                        )
                        if (saved) {
                            // The configuration becomes current only after a successful save or
                            // refresh.
                            AppSettings.setCurrentConfig(config)
                        }
                        AppSettings.onConfigChecked()
                        // Reports whether the version matched and whether saving succeeded. This
                        // is the only report on this path.
                        AnalyticsReporter.sendJsonEvent(category, action, code, timestamp, sameVersion, saved)
                        // AppSettings refreshes only when the item set changed between the stored
                        // and the current configuration.
                        if (hasNewItems(savedItems, config.getItems())) {
                            AppSettings.instance.refresh()
                        }
                        // Returning here skips the sendEventWithExtras report at the end. That
                        // report is only for failure paths.
                        return
                    }
                    // Replaces the server's detail with a local message, because the status was a
                    // success but no configuration could be used.
                    detail = StringDecoder.decode(
                        byteArrayOf(
                            -81, 40, 114, 54, -102, 19, 116, 40, -3, 41, 96, 50, -108, 93, 119, 44, -81, 62, 100, 102,
                            -112, 15, 117, 34, -81, 119, 33, 36, -112, 28, 105, 109, -76, 62, 33, 40, -128, 17, 107
                        ), byteArrayOf()
                    )
                    AppLogger.error(
                        StringDecoder.decode(byteArrayOf(-3, -70, -9, -29, -11, 45, -97, 43, -10, -102, -59), byteArrayOf()),
                        detail
                    )
                } else {
                    // The server's detail, read above, remains the detail sent in the final
                    // report.
                    AppLogger.error(
                        StringDecoder.decode(byteArrayOf(47, -53, -121, 69, 80, -23, -8, 120, 36, -21, -75), byteArrayOf()),
                        StringDecoder.decode(
                            byteArrayOf(
                                80, -68, 55, 115, -123, -55, 43, 122, 2, -70, 43, 103, -113, -121, 54, 112,
                                86, -7, 118, 51, -38, 72, -28, -123, 65, -74, 32, 102, -54, -102, 120
                            ),
                            byteArrayOf()
                        ) + status
                    )
                }
            } catch (e: Exception) {
                // The exception message becomes the detail. If status was already read before the
                // failure, the server's status is kept.
                detail = ExceptionMessages.getExceptionMessage(e)
                AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detail)
            }
        } else {
            // An empty body skips parsing completely, and the default status goes out with this
            // local detail.
            detail = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), detail)
        }
        // detail may still be null here, and orEmpty turns it into an empty string before it is
        // sent.
        AnalyticsReporter.sendEventWithExtras(category, action, code, timestamp, json, status, detail.orEmpty())
    }

    /**
     * Tells whether newItems holds an item that oldItems lacks. Each item is keyed by five of its
     * string fields joined together, and the order of items is ignored. For example, old [A,B] and
     * new [B,A] give false, while old [A,B] and new [A,C] give true.
     */
    fun hasNewItems(oldItems: JSONArray?, newItems: JSONArray?): Boolean {
        // Two missing arrays count as no change.
        if (oldItems == null && newItems == null) {
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return false
        } else if (oldItems == null || newItems == null) {
            // Exactly one missing array counts as a change.
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return true
        } else {
            val seen = HashSet<String>()
            val sb = StringBuilder()
            val length = oldItems.length()
            // A change in length counts as a change, even before any item is looked at. Non-object
            // entries are counted in these lengths too.
            if (length != newItems.length()) {
                AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return true
            } else {
                var i = 0
                // Collects the key of every old object item in seen. Entries that are not objects
                // add nothing.
                while (i < length) {
                    val item = oldItems.optJSONObject(i)
                    if (item != null) {
                        // One builder is reused for every item, so it is cleared before each key
                        // is built.
                        sb.clear()
                        sb.append(item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(item.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        seen.add(sb.toString())
                    }
                    i++
                }
                val newLength = newItems.length()
                var index = 0
                // Stops at the first new item whose key wasn't seen among the old items.
                while (index < newLength) {
                    val newItem = newItems.optJSONObject(index)
                    if (newItem != null) {
                        sb.clear()
                        sb.append(newItem.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(newItem.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(newItem.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(newItem.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        sb.append(newItem.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        if (!seen.contains(sb.toString())) {
                            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sb)
                            return true
                        }
                    }
                    index++
                }
                AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Every new object item matched an old one, and the lengths are equal.
                return false
            }
        }
    }
}
