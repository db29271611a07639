/*
 * Keeps one shared DeviceRecord, fed either from a storage object or from an in-memory cache, and
 * exposes its fields as strings that fall back to empty. init must run first: it records a start
 * time, attaches refresh listeners and initializes both sources. When a listener fires, update
 * stores the record, marks the manager initialized, sends two tracking events built from the
 * record and the elapsed time, and posts a notification to every registered ConsentListener on the
 * main thread.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object WeatherManager {
    val emptyText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val defaultText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Null until refresh or update runs, and update can set it back to null; readers go through
     * currentWeather, which falls back to storage.
     */
    var cachedWeather: DeviceRecord? = null
        private set

    /**
     * Created on first access, and shared by init, refresh, update and the listeners.
     */
    private val storage by lazy {
        createStorage()
    }

    private val memoryCache by lazy {
        createMemoryCache()
    }

    /**
     * Stays false until the first update; addListener checks it to choose between registering a
     * listener and notifying it at once.
     */
    private val initialized by lazy {
        createFlag()
    }

    /**
     * A copy-on-write set, so notifyAllListeners can iterate while addListener adds entries, and
     * adding the same listener twice has no effect.
     */
    val listeners = CopyOnWriteArraySet<ConsentListener>()

    /**
     * Set by init and read by update to work out the elapsed time.
     */
    var startTime: Long = 0

    private fun createStorage(): AdjustTracker {
        return AdjustTracker()
    }

    private fun createMemoryCache(): InMemoryCache {
        return InMemoryCache()
    }

    private fun createFlag(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    fun notifyListener(listener: ConsentListener) {
        listener.onChanged()
    }

    fun notifyAllListeners() {
        listeners.forEach {
            notifyListener(it)
        }
    }

    /**
     * Before the first update the listener is stored and called on every later update; after it,
     * the listener gets one posted call and is never stored.
     */
    fun addListener(listener: ConsentListener) {
        if (listeners.contains(listener)) return
        if (initialized.get()) {
            MainThreadUtils.post {
                notifyListener(listener)
            }
        } else {
            listeners.add(listener)
        }
    }

    /**
     * Registered by init only when storage has no consent yet; it applies the storage record and
     * then writes that same record into the memory cache.
     */
    class StorageRefreshListener : ConsentListener {
        override fun onChanged() {
            val record = storageOf(WeatherManager).getConsent()
            applyWeather(WeatherManager, record)
            memoryCacheOf(WeatherManager).store(record)
        }
    }

    private fun applyWeather(weatherManager: WeatherManager, record: DeviceRecord?) {
        weatherManager.update(record)
    }

    fun storageOf(weatherManager: WeatherManager): AdjustTracker {
        return weatherManager.storage
    }

    fun memoryCacheOf(weatherManager: WeatherManager): InMemoryCache {
        return weatherManager.memoryCache
    }

    /**
     * Reads back whatever the memory cache holds and applies it; it does not write to storage.
     */
    class MemoryRefreshListener : ConsentListener {
        override fun onChanged() {
            memoryCacheOf(WeatherManager).loadRecord().also {
                applyWeather(WeatherManager, it)
            }
        }
    }

    val locationName: String
        get() {
            return currentWeather?.end ?: ""
        }

    /**
     * While cachedWeather is null, each call asks storage again, so every derived property below
     * may trigger a getConsent call.
     */
    val currentWeather: DeviceRecord?
        get() {
            return cachedWeather ?: storage.getConsent()
        }

    val temperature: String
        get() {
            return currentWeather?.start ?: ""
        }

    val condition: String
        get() {
            return currentWeather?.unit ?: ""
        }

    val countryCode: String
        get() {
            return currentWeather?.from ?: ""
        }

    val unit: String
        get() {
            return currentWeather?.to ?: ""
        }

    val displayName: String
        get() {
            // If storage reports consent but no usable label remains after removing the suffix,
            // the result falls back to DeviceRecord.defaultLabel().
            var result = currentWeather?.label?.removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: ""
            if (storage.hasConsent() && result.isBlank()) {
                result = DeviceRecord.defaultLabel()
            }
            return result
        }

    /**
     * Overwrites the cache with the storage record, even when that record is null, and mirrors it
     * into the memory cache; it neither sets initialized nor notifies listeners.
     */
    fun refresh() {
        cachedWeather = storage.getConsent()
        AppLogger.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedWeather
        )
        memoryCache.store(cachedWeather)
    }

    fun init(context: Context, time: Long?) {
        // A null time means the current clock time is used as the start.
        this.startTime = time ?: System.currentTimeMillis()
        if (!storage.hasConsent()) {
            storage.addListener(StorageRefreshListener())
        }
        // Both listeners are attached before either initialize call starts.
        memoryCache.addListener(MemoryRefreshListener())
        storage.initialize(context)
        memoryCache.init(context)
    }

    fun update(record: DeviceRecord?) {
        cachedWeather = record
        // Set before the posted notification, so any listener added from here on takes
        // addListener's notify-only path.
        initialized.set(true)

        val elapsedTime = PausableTimer.elapsedWithinHour(startTime)
        // A null record sends empty strings for both parameters.
        val locationNotified = record?.note ?: ""
        val resolvedCountry = record?.extra ?: ""

        // Each addCallbackParameter is a safe call, so if one returns null, the rest of the chain
        // and track() are skipped.
        val storagetracker = storage.createSource(AppConfig.instance.appKey)
        storagetracker.addCallbackParameter(StringConstants2.getText3(), locationNotified)
                ?.addCallbackParameter(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    AppStats.getStringParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                ?.track()

        AppBootstrap.putEvent113(AppConfig.instance.appKey)
            .putParam(StringConstants2.getText3(), locationNotified)
            .putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), elapsedTime)
            .putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), storage.name)
            .putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), storage.sdkVersion)
            .putParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()), resolvedCountry)
            .send()

        // Posted rather than called directly, so listener callbacks run on the main thread after
        // update has returned.
        MainThreadUtils.post {
            notifyAllListeners()
        }
    }
}
