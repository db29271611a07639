/*
 * Builds one analytics event as a map of named parameters and hands it off for delivery.
 * Construction fills the map with device, app, network and weather values before any subclass code
 * runs. Callers then add their own values through putParam or its wrappers. send passes the event
 * to AdCacheManager, closes it and queues a SyncItem carrying the JSON form of the map. If
 * AdCacheManager is not ready, send posts a ResourceRequest instead and leaves the event open.
 * Once closed, the event accepts no more parameters.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * 分析事件类，用于收集和发送应用使用数据
 */
abstract class AnalyticsEvent(val eventName: String, val siteId: Int) {
    
    /**
     * Gates the ignored-key filter: while false, isIgnoredKey returns false for every key, so
     * putParam stores keys that ignoredKeys would otherwise reject.
     */
    var enabled: Boolean = true
    var closed: Boolean = false
    /**
     * mutableMapOf keeps insertion order, and a repeated key overwrites its earlier value in
     * place.
     */
    val params = mutableMapOf<String, Any>()
    val primaryKey: String = StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())
    val secondaryKey: String = StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())
    val ignoredKeys: Pattern = Pattern.compile(
        StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()),
        Pattern.UNICODE_CASE
    )
    /**
     * Declared above init so it is already set when collectDeviceInfo reads it; moving it below
     * init would leave it 0 during collection.
     */
    val createdAt: Long = System.currentTimeMillis()
    
    /**
     * Kotlin runs property initializers and init blocks in source order, so params, the keys and
     * ignoredKeys exist before this call; subclass properties do not yet exist.
     */
    init {
        collectDeviceInfo()
    }
    
    fun isIgnoredKey(key: String): Boolean {
        return enabled && this.ignoredKeys.matcher(key).matches()
    }
    
    fun disable(): AnalyticsEvent {
        enabled = false
        return this
    }
    
    fun send(): Boolean {
        if (closed) {
            AppLogger.error(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + eventName)
            return false
        }

        // The event is not closed on this path, so it can still take parameters or be sent again
        // later.
        if (!AdCacheManager.isInitialized()) {
            AppLogger.warn(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + eventName)
            Logger4.LoggerHolder. post(ResourceRequest(eventName, this, createdAt))
            return false
        }

        // Close follows the dispatch, so putParam calls after a successful send are rejected, but
        // toJson still reads the stored params.
        AdCacheManager.dispatch(this)
        close()
        
        // The priority comes from siteId through SessionType, and the end time is the creation
        // time, not the send time.
        SyncItem(
            priority = SessionType.fromSiteId(siteId).value,
            label = toJson().toString(),
            endTime = createdAt
        ).let { SyncScheduler.enqueue(eventName, it) }
        return true
    }
    
    fun close(): AnalyticsEvent {
        closed = true
        return this
    }
    
    fun toJson(): JSONObject {
        val json = JSONObject()
        
        // If put throws, for example on a NaN or infinite Double, the loop stops and only keys
        // inserted before that one reach the JSON.
        try {
            for ((key, value) in params) {
                json.put(key, value)
            }
        } catch (e: JSONException) {
            AppLogger.error(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + ExceptionFormatter.getExceptionMessage(e))
        }
        
        return json
    }
    
    /**
     * 收集设备信息
     */
    fun collectDeviceInfo() {
        // Disabling the ignored-key check lets the collected keys through whatever ignoredKeys
        // matches, and enable() at the end restores it.
        closed = false
        disable()
        
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), siteId)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), eventName)
        
        // On failure the method returns before enable(), so enabled stays false and later putParam
        // calls skip the ignored-key check.
        val context: Context = try {
            AppContextHolder2.context
        } catch (e: Throwable) {
            putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()))
            Log.e(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + e)
            return
        }
        val currentTimeWindow = TimeWindow.getInstance()
        // Install days and remaining days are measured at creation time, so an event sent later
        // still reports the values it had when it was built.
        val eventTime = createdAt
        
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), currentTimeWindow.getInstallDays(eventTime).toString())
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), currentTimeWindow.remainingDays(eventTime).toString())
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getIntParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getIntParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppContextHolder2.appVersionCode.toString())
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppContextHolder2.appVersionName)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), NetworkMonitor.getNetworkTypeName(context))
        // Boolean states are stored as 1 or 0 rather than true or false; the VPN flag below does
        // the same.
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), if (NetworkMonitor.isNetworkAvailable(context)) 1 else 0)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), eventTime)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), if (NetworkMonitor.isVpnConnected(context)) 1 else 0)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), DeviceInfo().getDeviceInfo(context))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getIntParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getRefreshRate().toString())
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getTotalStorageMb())
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getAvailableStorageMb())
        putParam(AdNetworkRegistry.keyStart(), WeatherManager.temperature)
        val displayName = WeatherManager.displayName
        // The same display name is stored under two keys: one from AdNetworkRegistry and one fixed
        // key.
        putParam(AdNetworkRegistry.keyLabel(), displayName)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), displayName)
        putParam(AdNetworkRegistry.getConditionKey(), WeatherManager.condition)
        putParam(AdNetworkRegistry.keyFrom(), WeatherManager.countryCode)
        putParam(AdNetworkRegistry.keyEnd(), WeatherManager.locationName)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppConfig.instance.appKey)
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getSessionId())
        // A null user id becomes an empty string, because putParam takes a non-null value.
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppSettings.getUserId() ?: "")
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()))
        putParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), AppStats.getStringParam(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())))
        
        enable()
    }
    
    fun enable(): AnalyticsEvent {
        enabled = true
        return this
    }
    
    /**
     * 添加参数
     */
    fun putParam(key: String, value: Any): AnalyticsEvent {
        // The ignored-key check runs before the closed check, so an ignored key on a closed event
        // logs only the ignored-key message.
        if (isIgnoredKey(key)) {
            AppLogger.error( StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()),StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf())+key+StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + value)
            return this
        }
        
        if (closed) {
            AppLogger.error(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + key)
            return this
        }
        
        // Scalars and Date are kept as they are, and anything else is stringified; for example,
        // listOf(1, 2) is stored as "[1, 2]".
        val processedValue = if (value is String || value is Boolean || value is Number || value is Date) {
            value
        } else {
            value.toString()
        }
        
        params[key] = processedValue
        return this
    }
    
    /**
     * 添加主要参数
     */
    fun putPrimary(value: Any): AnalyticsEvent {
        // primaryKey and secondaryKey are fixed at construction, so repeated calls overwrite the
        // same entry.
        putParam(primaryKey, value)
        return this
    }
    
    /**
     * 添加次要参数
     */
    fun putSecondary(value: Any): AnalyticsEvent {
        putParam(secondaryKey, value)
        return this
    }
    
    /**
     * 从JSON对象添加参数
     */
    fun putJson(json: JSONObject): AnalyticsEvent {
        try {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // JSONObject.NULL and nested JSONObject or JSONArray values are not scalars, so
                // putParam stores their toString() form, such as "null".
                val value = json.get(key)
                putParam(key, value)
            }
        } catch (e: JSONException) {
            // The exception is only printed; keys already added stay in params.
            e.printStackTrace()
        }
        
        return this
    }
    
    /**
     * 从Map添加参数
     */
    fun putMap(map: Map<Any, Any>): AnalyticsEvent {
        for (key in map.keys) {
            // A null value or any value that is not a scalar or Date is logged and skipped, unlike
            // putParam, which would stringify it.
            val value = map[key]
            
            if (value is String || value is Boolean || value is Number || value is Date) {
                putParam(key.toString(), value)
            } else {
                AppLogger.error(StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()), StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()) + value + StringDecoder.decode(kotlin.byteArrayOf(), kotlin.byteArrayOf()))
            }
        }
        
        return this
    }

    /** The builder form that the SDK's reporters use: the event builds itself, [put] is [putParam]. */
    fun builder(): AnalyticsEvent = this
    /**
     * Both builder() and build() return the same instance, so chained calls all mutate one event.
     */
    fun build(): AnalyticsEvent = this
    fun put(key: String, value: Any): AnalyticsEvent = putParam(key, value)
}
