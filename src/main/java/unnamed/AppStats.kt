/*
 * Gathers device, install and app facts at startup into one shared map of named values, and
 * returns them by key as typed values. initialize must run before the getters are useful: it opens
 * two private preference files, restores the session id, increments a stored launch counter and
 * fills the map. Until then the map is empty, and the install times, version fields and launch
 * count stay at their zero defaults. Storage and refresh-rate values are computed on demand, and
 * two of them are cached in fields after the first call. As a ConsentListener registered with
 * WeatherManager, start clears the tracker session and schedules flushPending on the main thread
 * 200 ms later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * All state lives in this single process-wide instance, so every caller reads and changes the same
 * fields and map.
 */
object AppStats : ConsentListener {

    /**
     * Asks AppSettings to refresh; start runs this 200 ms after its own call rather than inline.
     */
    fun flushPending() {
        AppSettings.instance.refresh()
    }

    /**
     * Both files are null until initialize assigns them; the ?. uses elsewhere do nothing if
     * initialize has not run.
     */
    private var prefs: SharedPreferences? = null
    /**
     * In the shown code this file is only read, to restore the session id.
     */
    private var prefsBackup: SharedPreferences? = null

    /**
     * Key used to look up the stored session id in prefsBackup; it is computed when the object is
     * first loaded.
     */
    val sessionIdKey = PackageHasher.hashForApp(StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
    /**
     * Empty until initialize restores it or setSessionId replaces it.
     */
    private var sessionId = ""

    /**
     * Clears the tracker session and logs first, then defers flushPending by 200 ms on the main
     * thread so the refresh runs after this callback returns.
     */
    override fun start() {
        InstallTimeTracker.clearSession()
        AppLogger.instance.info(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        )
        MainThreadUtils.postDelayed({ flushPending() }, 200)
    }

    /**
     * A miss is logged as a warning with the key appended, so getIntParam and getStringParam also
     * log whenever they are asked for an absent key.
     */
    fun hasParam(s: String): Boolean {
        if (params.containsKey(s)) {
            return true
        } else {
            AppLogger.instance.warn(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + s)
            return false
        }
    }

    internal fun getSessionId() : String {
        return sessionId
    }

    /**
     * -1 means not yet computed; a failure stores 0, which is then cached and never retried.
     */
    private var cachedRefreshRate: Float = -1f

    /**
     * Free bytes on the data partition divided by 1024*1024 and truncated: 1,600,000 free blocks
     * of 4096 bytes give 6250 MB. The result is not cached, and any Throwable is logged and yields
     * 0.
     */
    fun getAvailableStorageMb(): Int = try {
        val stat = StatFs(Environment.getDataDirectory().path)
        ((stat.availableBlocksLong * stat.blockSizeLong) / (1024.0 * 1024.0)).toInt()
    } catch (t: Throwable) {
        AppLogger.instance.error(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t))
        0
    }

    /**
     * An Exception inside the try stops filling params at that point and is logged; entries
     * already set stay in place.
     */
    fun initialize(context: Context) {
        prefs = context.getSharedPreferences(PackageHasher.hashForApp(StringDecoder2.decode(byteArrayOf(), byteArrayOf())), Context.MODE_PRIVATE)
        prefsBackup = context.getSharedPreferences(PackageHasher.hashForApp(StringDecoder2.decode(byteArrayOf(), byteArrayOf())), Context.MODE_PRIVATE)
        // Runs outside the try, so a failure here reaches the caller; an absent key yields an
        // empty string.
        sessionId = PreferenceUtils.getPreference(prefsBackup!!, sessionIdKey, "") as String
        try {
            // Needs prefs, which is assigned above, so it must run after the two
            // getSharedPreferences calls.
            initUniqueId(context)
            val advertisingId = DeviceIdProvider2.getAdvertisingId(context)
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = advertisingId
            val launchKey = PackageHasher.hashForApp(StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
            // Reads the stored count, adds one and writes it back at once, so every initialize
            // call counts as a launch: the first run reads the default 0 and stores 1.
            launchCount = (PreferenceUtils.getPreference(prefs!!, launchKey, 0) as Int) + 1
            prefs?.let { PreferenceUtils.putPreference(it, launchKey, launchCount) }
            val packageNameValue = context.packageName
            // If this lookup throws, the catch below runs and every remaining entry is skipped,
            // including the listener registration.
            val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            firstInstallTime = packageInfo.firstInstallTime
            lastUpdateTime = packageInfo.lastUpdateTime
            versionName = packageInfo.versionName?: ""
            versionCode = packageInfo.versionCode
            val primaryInt = JsonResourceLoader.getPrimaryInt(context)
            val secondaryInt = JsonResourceLoader.getSecondaryInt(context)
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = primaryInt
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = secondaryInt
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = packageNameValue
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = 1
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = Build.MODEL
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = Build.MANUFACTURER
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = Build.VERSION.RELEASE
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = DeviceIdProvider2.getPersistentId(context)
            // Uses only the first locale in the configuration's list.
            val locale = context.getResources().getConfiguration().getLocales().get(0)
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = locale.getLanguage()
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = locale.getCountry()
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = LocaleInfo.getLocaleTag()
            val screenSize = LocaleInfo.getScreenSize(context)
            // Width and height are joined with no separator: 1080 and 2400 become "10802400".
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = "${screenSize.x}${screenSize.y}"
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = LocaleInfo.getTimezone(context)
            val memoryInfo = DeviceInfo.instance.getMemoryInfo(context)
            // Total RAM in bytes divided by 1024 twice: 8,589,934,592 bytes give 8192.
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = (memoryInfo.totalMem / 1024 / 1024).toInt()
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = Runtime.getRuntime().availableProcessors()
            val maxFileSize = DeviceInfo.instance.readMaxFileValue()
            // Rounds to one decimal place: 2,345,678 / 1e6 * 10 = 23.45678, which rounds to 23 and
            // then becomes 2.3.
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = ((maxFileSize / 1e6) * 10.0).roundToInt() / 10.0
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = DeviceInfo.instance.getInstallerPackageName2(context)
            // Depends on the two install times assigned earlier in this same call; the value is
            // stored as 1 or 0.
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = if (isUpdated()) 1 else 0
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = versionName
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = versionCode
            // Registration happens only after every earlier step succeeded.
            WeatherManager.addListener(this)
            AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + params)
        } catch (exception: Exception) {
            AppLogger.instance.error(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(exception))
        }
    }

    /**
     * -1 is the result for an absent key or a value that is not an Int. One special key is
     * answered live from available memory in MB (bytes/1024/1024), or 0 if that lookup throws,
     * without consulting params.
     */
    fun getIntParam(s: String): Int {
        var i = -1
        if (s == StringDecoder2.decode(byteArrayOf(), byteArrayOf())) {
            var free: Long
            try {
                free =
                    DeviceInfo.instance.getMemoryInfo(AppContextHolder2.context).availMem / 1024 / 1024
            } catch (exception: java.lang.Exception) {
                Log.e(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + exception)
                free = 0
            }
            return free.toInt()
        }
        if (hasParam(s)) {
            val obj = params[s]
            // Only a boxed Int is accepted; a Long or String stored under the key is logged as an
            // error, and the method returns -1.
            if (obj is Int) {
                return obj.toInt()
            }

            AppLogger.instance.error(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + s + " " + obj
            )
        }
        return i
    }

    private var cachedTotalStorageMb: Int = -1

    /**
     * Both times are 0 before initialize, so this returns false until then.
     */
    fun isUpdated(): Boolean = lastUpdateTime > firstInstallTime

    fun getLaunchCount(): Int = launchCount

    private var firstInstallTime = 0L
    private var lastUpdateTime = 0L
    private var versionName = ""
    private var versionCode = 0
    private var launchCount = 0
    private val params = mutableMapOf<String, Any>()

    /**
     * The first call caches the default display's refresh rate; later calls return that cached
     * value, including a 0 cached after a failure.
     */
    fun getRefreshRate(): Float {
        if (cachedRefreshRate == -1f) {
            cachedRefreshRate = try {
                val windowManager =
                    AppContextHolder2.context.getSystemService(StringDecoder2.decode(byteArrayOf(), byteArrayOf())) as WindowManager
                val size = android.graphics.Point()
                val display = windowManager.defaultDisplay
                display.getRealSize(size)
                display.refreshRate
            } catch (t: Throwable) {
                AppLogger.instance.error(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t))
                0f
            }
        }
        return cachedRefreshRate
    }

    /**
     * Any stored value is converted with toString, so an Int 1 becomes "1"; an absent key gives an
     * empty string after hasParam logs the miss.
     */
    fun getStringParam(s: String): String {
        if (hasParam(s)) {
            return params[s].toString()
        }
        return ""
    }

    /**
     * Total capacity of the data partition in MB, computed on the first call and cached; a 0 from
     * a failure is also cached, because only -1 triggers a new computation.
     */
    fun getTotalStorageMb(): Int = if (cachedTotalStorageMb != -1) cachedTotalStorageMb else {
        cachedTotalStorageMb = try {
            val statFs = StatFs(Environment.getDataDirectory().path)
            ((statFs.blockSizeLong * statFs.blockCountLong) / (1024.0 * 1024.0)).toInt()
        } catch (t: Throwable) {
            AppLogger.instance.error(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getThrowableMessage(t))
            0
        }
        cachedTotalStorageMb
    }

    /**
     * Overwrites any earlier value under the key, including values set by initialize, and always
     * returns true.
     */
    fun putParam(s: String, obj: Any): Boolean {
        AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + s + StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + obj)
        params[s] = obj
        return true
    }

    /**
     * When the key exists, the stored value is reused, so later runs keep the first value ever
     * stored even after the version code changes. When prefs is null, contains yields null, so the
     * else branch runs and nothing is persisted.
     */
    fun initUniqueId(context: Context) {
        val versicodeKey = PackageHasher.hashForContext(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), context)
        if (prefs?.contains(versicodeKey) == true) {
            // A stored null becomes an empty string.
            val versicode = prefs?.let { PreferenceUtils.getPreference(it, versicodeKey, "") as String? } ?: ""
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = versicode
            AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + versicode)
        } else {
            val versicode = DeviceInfo.instance.getVersionCode(context).toString()
            prefs?.let { PreferenceUtils.putPreference(it, versicodeKey, versicode) }
            params[StringDecoder2.decode(byteArrayOf(), byteArrayOf())] = versicode
            AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + versicode)
        }
    }

    /**
     * The new id is kept in memory only and is never written to preferences. Only a real change
     * clears the tracker cache, so setting the same id twice leaves the cache intact.
     */
    internal fun setSessionId(k: String){
        val changed = sessionId != k
        AppLogger.instance.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + sessionId +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + k +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + changed
        )
        sessionId = k
        if (changed) {
            AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
            InstallTimeTracker.clearCache()
        }
    }
}
