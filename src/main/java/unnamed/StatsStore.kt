/*
 * Keeps per-format counters and a rolling revenue average in memory, backed by a SharedPreferences
 * file whose name comes from PackageHasher.hashForApp. The reads (impressions, clicks, rate)
 * return the in-memory value, or fall back to the stored one and cache it. recordEvent and
 * recordAverage move work off the main thread. The companion then loads stored values once for the
 * five listed formats before incrementing, and writes every change straight back under a prefixed
 * format key.
 */
package unnamed

import android.os.Looper
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

class StatsStore : MetricSource {
    /**
     * Computed on first use and reused, so every read and write goes to the same file.
     */
    private val prefsFileName: String by lazy { createPrefsFileName() }
    private val countMap: ConcurrentHashMap<String, AtomicInteger> by lazy { createCountMap() }
    private val persistCountMap: ConcurrentHashMap<String, AtomicInteger> by lazy { createPersistCountMap() }
    /**
     * Has an entry only after rate loaded one or updateSample saw five samples; a missing entry
     * sends rate back to preferences.
     */
    private val averageMap: ConcurrentHashMap<String, Double> by lazy { createAverageMap() }
    /**
     * Per format, the most recent revenue samples, at most five; updateSample synchronizes on this
     * map while changing it.
     */
    private val sampleMap: ConcurrentHashMap<String, LinkedList<Double>> by lazy { createSampleMap() }
    /**
     * Keys already counted in this process; the shown code never persists them, so deduplication
     * starts empty after a restart.
     */
    private val keySet: ConcurrentSkipListSet<String> by lazy { createKeySet() }
    private val metrics: List<AdFormat> by lazy { createMetricList() }
    /**
     * One-time load flags: compareAndSet lets only the first caller load.
     */
    private val loadedAverages by lazy { createLoadedAveragesFlag() }
    private val loadedCounts by lazy { createLoadedCountsFlag() }

    private val persistCounts: ConcurrentHashMap<String, AtomicInteger>
        get() = persistCountMap
    private val keys: ConcurrentSkipListSet<String>
        get() = keySet

    /**
     * On a miss, reads the stored count (0 if absent or no context) and caches it as an
     * AtomicInteger, so updateSample's increments build on the saved total.
     */
    override fun impressions(config: AdFormat): Int =
        countMap[config.key]?.get() ?: (readPref(countKey(config.key), 0) as Number).also { value ->
            countMap[config.key] = AtomicInteger(value.toInt())
        }.toInt()


    /**
     * Same lookup as impressions, over the counter that recordEvent increments.
     */
    override fun clicks(config: AdFormat): Int =
        persistCounts[config.key]?.get() ?: (readPref(persistCountKey(config.key), 0) as Number).also {
            persistCounts[config.key] =
                AtomicInteger(it.toInt())
        }.toInt()

    /**
     * A cached average wins. Otherwise the stored sample list is split and parsed, and both the
     * list and its mean are cached, replacing any list in sampleMap. An empty stored string gives
     * 0.0 without caching, so the next call reads preferences again. A parse failure is logged and
     * also gives 0.0.
     */
    override fun rate(config: AdFormat): Double =
        averageMap[config.key] ?: readPref(averageKey(config.key), "").let { raw ->
            val value = raw as String
            when {
                value.isEmpty() -> 0.0
                else -> try {
                    val list = LinkedList(value.split(StringDecoder3.decode(byteArrayOf(94), byteArrayOf())).map { it.toDouble() })
                    sampleMap[config.key] = list
                    averageMap[config.key] = list.average()
                    list.average()
                } catch (e: Exception) {
                    AppLogger.error(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + config.key + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e
                    )
                    0.0
                }
            }
        }
    /**
     * On the main looper the block is queued on the background dispatcher and this returns at
     * once; on other threads it runs before returning.
     */
    private fun runOffMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppScope.launch(AppDispatchers.background()) { block() }
        } else {
            block()
        }
    }


    /**
     * Returns default when no app context is available, so early reads look like empty storage;
     * mode 0 is Context.MODE_PRIVATE.
     */
    private fun readPref(key: String, default: Any): Any {
        val context = AppContextHolder2.instance.getAppContext()
        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(prefsFileName, 0)
            if (sharedPreferences != null) {
                return PreferenceUtils.getPreference(sharedPreferences, key, default)
            }
        }
        return default
    }

    /**
     * Without an app context the write is dropped, while the in-memory maps keep the new value.
     */
    private fun writePref(key: String, value: Any) {
        val context = AppContextHolder2.instance.getAppContext()
        if (context != null) {
            val sharedPreferences = context.getSharedPreferences(prefsFileName, 0)
            if (sharedPreferences != null) {
                PreferenceUtils.putPreference(sharedPreferences, key, value)
            }
        }
    }

    /**
     * Calling clicks for each listed format loads stored totals into persistCounts. recordEvent's
     * increment then continues from the saved value instead of starting at 1.
     */
    private fun loadCounts() {
        if (!loadedCounts.compareAndSet(false, true)) return
        metrics.forEach { clicks(it) }
    }

    /**
     * Loads hit counts and sample lists the same way before updateSample increments and appends.
     */
    private fun loadAverages() {
        if (!loadedAverages.compareAndSet(false, true)) return
        metrics.forEach { impressions(it); rate(it) }
    }

    private fun persistCountKey(key: String) = StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key

    private fun countKey(key: String) = StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key

    private fun averageKey(key: String) = StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + key

    /**
     * The preference under averageKey holds the joined sample list, not the mean; rate recomputes
     * the mean when reading it back.
     */
    private fun saveSamples(key: String, samples: LinkedList<Double>) =
        writePref(averageKey(key), samples.joinToString(StringDecoder3.decode(byteArrayOf(), byteArrayOf())))

    /**
     * Called on the main thread, both overrides return before the update runs, so an immediate
     * read may not see it.
     */
    override fun recordEvent(ah: AdRequest) = runOffMainThread { recordEvent(ah, this) }

    override fun recordAverage(ah: AdRequest) = runOffMainThread { updateSample(ah, this) }

    companion object {
        private fun createPrefsFileName(): String = PackageHasher.hashForApp(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

        private fun createCountMap(): ConcurrentHashMap<String, AtomicInteger> = ConcurrentHashMap()

        private fun createPersistCountMap(): ConcurrentHashMap<String, AtomicInteger> = ConcurrentHashMap()

        private fun createAverageMap(): ConcurrentHashMap<String, Double> = ConcurrentHashMap()

        private fun createSampleMap(): ConcurrentHashMap<String, LinkedList<Double>> = ConcurrentHashMap()

        private fun createKeySet(): ConcurrentSkipListSet<String> = ConcurrentSkipListSet()

        private fun createMetricList(): List<AdFormat> =
            listOf(AdFormat.banner(), AdFormat.interstitial(), AdFormat.rewarded(), AdFormat.nativeAd(), AdFormat.splash())

        private fun createLoadedAveragesFlag(): AtomicBoolean = AtomicBoolean(false)

        private fun createLoadedCountsFlag(): AtomicBoolean = AtomicBoolean(false)

        private fun recordEvent(ah: AdRequest, statsStore: StatsStore) {
            val responseCode = ah.buildIdentity()
            // format() is called before the try, so a failure there is not caught below.
            val result = ah.format()
            try {
                statsStore.loadCounts()
                val host = ah.config.getParam(StringDecoder3.decode(byteArrayOf(), byteArrayOf()))

                // The same identity with a different parameter value forms a new key and is
                // counted again.
                val key = responseCode + host
                // Events of this one type are counted every time; all others only once per key.
                if (
                    ah.format() != AdFormat.interstitial() && statsStore.keys.contains(key)) {
                    AppLogger.info(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + host + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + responseCode + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + result.key
                    )
                } else {
                    // The count is kept per format (result.key), not per dedup key. Example: a
                    // stored total of 4 loaded by loadCounts becomes 5, and 5 is written back.
                    statsStore.keys.add(key)
                    var count = statsStore.persistCounts[result.key]?.incrementAndGet()
                    if (count == null) {
                        statsStore.persistCounts[result.key] = AtomicInteger(1)
                        count = 1
                    }
                    statsStore.writePref(statsStore.persistCountKey(result.key), count)
                    AppLogger.info(
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + count + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + responseCode + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + result.key
                    )
                }
            } catch (e: Exception) {
                AppLogger.error(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    DetailLogFormatter.appendDecoded(byteArrayOf(), byteArrayOf(), StringBuilder(), responseCode).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(result.key).append(StringDecoder3.decode(byteArrayOf(), byteArrayOf())).append(e).toString()
                )
            }
        }

    private fun updateSample(ah: AdRequest, statsStore: StatsStore) {
        try {
            val config = ah.format()
            statsStore.loadAverages()
            // Hit counting has no deduplication: every call adds one.
            var hits = statsStore.countMap[config.key]?.incrementAndGet()
            if (hits == null) {
                statsStore.countMap[config.key] = AtomicInteger(1)
                hits = 1
            }
            statsStore.writePref(statsStore.countKey(config.key), hits)

            val value = ah.revenueValue
            // Holding the map's lock makes append, trim and average one step for concurrent
            // updateSample calls.
            synchronized(statsStore.sampleMap) {
                val samples = statsStore.sampleMap.getOrPut(config.key) { LinkedList<Double>() }
                samples.addLast(value)
                // With fewer than five samples the logged value stays 0.0 and averageMap is left
                // unchanged.
                var averageOrZero = 0.0
                // Only the last five samples are kept; the average is stored once five are present.
                if (samples.size >= 5) {
                    // Each call adds one sample, so one removal keeps the size at five. Example:
                    // [1,2,3,4,5] plus 6 becomes [2,3,4,5,6], average 4.0.
                    if (samples.size > 5) samples.removeFirst()
                    averageOrZero = if (samples.isEmpty()) 0.0 else samples.average()
                    statsStore.averageMap[config.key] = averageOrZero
                }
                // Samples are saved on every call, even below five, so a later rate call with an
                // empty cache averages however many were stored.
                statsStore.saveSamples(config.key, samples)
                AppLogger.info(
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + hits + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + averageOrZero + StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + config.key
                )
            }
        } catch (e: Exception) {
            AppLogger.error(
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decode(byteArrayOf(), byteArrayOf()) + e
            )
        }
    }
    }
}
