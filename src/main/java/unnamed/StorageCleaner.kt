/*
 * Process-wide entry point that records ad insert and fill events and answers queries over them
 * through an AdRecordStore, with app version state kept in AppVersionState. initialize must run
 * first: it builds the collaborators once and reapplies the config on every call. Before that,
 * queries return 0, an empty list or null, and the record methods do nothing. recordInsert and
 * recordFill check their input, write on the IO dispatcher, then switch to Main to log the result
 * and notify the registered AdListeners.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object StorageCleaner {
    private lateinit var manager: AdRecordStore
    private lateinit var activation: AppVersionState
    private lateinit var cacheHelper: CacheHelper
    private val listeners = mutableListOf<AdListener>()
    /**
     * Set once by initialize's compareAndSet. fetchRecord, recordInsert and recordFill check this
     * flag, while the other accessors check whether the lateinit fields are initialized.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * The SupervisorJob keeps one failing write coroutine from cancelling the scope and the writes
     * launched after it.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    /**
     * The session getters and isActivated return 0 or false until initialize has created the
     * activation state.
     */
    @JvmStatic
    val sessionTime: Long
        get() = if (this::activation.isInitialized) activation.getActivationTime() else 0
    @JvmStatic
    val sessionCount: Int
        get() = if (this::activation.isInitialized) activation.getActivateUserVersionCode() else 0
    @JvmStatic
    val version: String
        get() = "1.3.0-beta"
    @JvmStatic
    val isActivated: Boolean
        get() = if (this::activation.isInitialized) activation.isActivated else false

    @JvmStatic
    fun shutdown() {
        if (this::activation.isInitialized) {
            activation.activate()
        }
    }

    @JvmStatic
    fun addListener(listener: AdListener) {
        // Adding the same listener twice has no effect, so each listener gets one callback per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun countEvents(startTime: Long, endTime: Long, vararg eventTypes: String): Int {
        // Each query delegates to the store and falls back to a neutral value before
        // initialization instead of touching the unset lateinit field.
        return if (this::manager.isInitialized) {
            manager.countEvents(startTime, endTime, *eventTypes)
        } else {
            0
        }
    }

    @JvmStatic
    fun listEvents(startTime: Long, endTime: Long, vararg eventTypes: String): List<AdRecord> {
        return if (this::manager.isInitialized) {
            manager.listEvents(startTime, endTime, *eventTypes)
        } else {
            emptyList()
        }
    }

    @JvmStatic
    fun sumValues(startTime: Long, endTime: Long, vararg eventTypes: String): Double {
        return if (this::manager.isInitialized) {
            manager.sumValues(startTime, endTime, *eventTypes)
        } else {
            0.0
        }
    }

    @JvmStatic
    fun fetchRecord(query: RecordQuery): FillRecord? {
        if (!initialized.get()) {
            return null
        }
        // The fill source is always the default one from SdkSettings, whatever the caller passes
        // in the query.
        return manager.findFill(query, SdkSettings.Defaults.fillSource)
    }

    @JvmStatic
    fun findAd(startTime: Long, endTime: Long): InsertRecord? {
        return if (this::manager.isInitialized) {
            manager.findAd(startTime, endTime)
        } else {
            null
        }
    }

    @JvmStatic
    fun initialize(context: Context, config: ConfigState) {
        // Debug logging and consent are enabled on every call whose config is enabled, including
        // repeated calls. They are never turned off here.
        if (config.enabled) {
            VersionLogger.instance.setDebug(true)
            ConsentHelper.setEnabled(true)
        }
        // Only the first call builds the registry entry, the activation state, the store and the
        // cache helper. Later calls skip this block and only reapply the config.
        if (initialized.compareAndSet(false, true)) {
            val packageName = context.packageName
            PackageRegistry.register(packageName)
            activation = AppVersionState(context)
            manager = AdRecordStore(context)
            cacheHelper = CacheHelper(context)
        }
        // Runs on every initialize call, so a later config can still change the saved ads version
        // info.
        applyConfig(config)
    }

    @JvmStatic
    fun recordInsert(impression: InsertRecord) {
        if (!initialized.get()) {
            return
        }
        // When not activated, nothing is stored, but listeners still receive onInsert,
        // synchronously on the caller's thread.
        if (!activation.isActivated) {
            val msg = "failed when not activated:" +
                    "type=${impression.type}" +
                    ",mediationName=${impression.mediationName}" +
                    ",mediation=${impression.mediation}" +
                    ",networkName=${impression.networkName}" +
                    ",network=${impression.network}" +
                    ",revenue=${impression.revenue}${impression.currency}" +
                    ",time=${impression.time}" +
                    ",placement=${impression.placement}"
            VersionLogger.instance.warn("insert", msg)
            // report event to listener
            listeners.forEach { it.onInsert(impression) }
            return
        }
        val now = System.currentTimeMillis()
        // Adding 1 makes the first hour and first day after activation count as 1: elapsed 0 hours
        // gives hour 1 and day 1.
        val hour = 1L + activation.getElapsedSinceActivation(now, TimeUnit.HOURS)
        val day = 1L + activation.getElapsedSinceActivation(now, TimeUnit.DAYS)
        val task = InsertTask(impression, hour, day)
        // The store write runs on IO. Logging and listener callbacks then run on Main, and
        // listeners are called whether the write succeeded or failed.
        scope.launch(Dispatchers.IO) {
            val result = manager.recordInsertTask(task)
            withContext(Dispatchers.Main) {
                if (result) {
                    val msg = "successful:" +
                            "type=${impression.type}" +
                            ",mediationName=${impression.mediationName}" +
                            ",mediation=${impression.mediation}" +
                            ",networkName=${impression.networkName}" +
                            ",network=${impression.network}" +
                            ",revenue=${impression.revenue}${impression.currency}" +
                            ",time=${impression.time}" +
                            ",placement=${impression.placement}" +
                            ",day=$day" +
                            ",hour=$hour"
                    VersionLogger.instance.info("insert display", msg)
                } else {
                    VersionLogger.instance.error("insert display", "failed")
                }
                // report event to listener
                listeners.forEach { it.onInsert(impression) }
            }
        }
    }

    @JvmStatic
    fun recordFill(record: FillRecord) {
        if (!initialized.get()) {
            return
        }
        // A rejected fill is logged and dropped, and listeners are not told about it.
        if (!isSupportedFill(record)) {
            VersionLogger.instance.warn("insert", "un support to record fill. $record")
            return
        }
        val task = FillTask(record)
        scope.launch(Dispatchers.IO) {
            val result = manager.recordFillTask(task)
            withContext(Dispatchers.Main) {
                if (result) {
                    VersionLogger.instance.info("insert fill", "successful. $record")
                } else {
                    VersionLogger.instance.warn("insert fill", "failed")
                }
                // report event to listener
                listeners.forEach { it.onFill(record) }
            }
        }
    }

    /**
     * Base and ads version fields are written only while they are still 0 or empty, so the first
     * config's values persist. saveVersionInfo is called with the current size and subtitle every
     * time.
     */
    private fun applyConfig(config: ConfigState) {
        if (activation.getBaseVersionCode() == 0) {
            activation.setBaseVersionCode(config.priority)
        }
        if (activation.getBaseVersionName().isEmpty()) {
            activation.setBaseVersionName(config.title)
        }
        if (activation.getAdsVersionCode() == 0) {
            activation.setAdsVersionCode(config.size)
        }
        if (activation.getAdsVersionName().isEmpty()) {
            activation.setAdsVersionName(config.subtitle)
        }
        activation.saveVersionInfo(config.size, config.subtitle)
    }

    /**
     * A fill is accepted only when SupportChecker allows it, its source id matches the default
     * fill source and its revenue is strictly positive. For example, revenue 0.0 is rejected.
     */
    private fun isSupportedFill(record: FillRecord): Boolean {
        return if (!SupportChecker.isSupported()) {
            false
        } else {
            record.sourceId == SdkSettings.Defaults.fillSource.id
                    && record.revenue > 0.0
        }
    }
}
