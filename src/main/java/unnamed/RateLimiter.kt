/*
 * Gates requests by a minimum interval and a daily count, keeping the last request time, the day's
 * count and a day start time in SharedPreferences under hashed keys. The constructor loads the
 * stored start time and runs initStartTime right away, which clears the time and count when that
 * start is not today. checkLimit runs the network and key checks first. It then requires a task
 * from the request's factory whose badgeCount equals type, repeats the day rollover, and rejects
 * if too few seconds have passed or the count has reached maxCount. It only reads state, so
 * callers advance it with updateLastTime and incrementCount.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.TimeUtils

/**
 * 按天统计的请求限制器：在 SharedPreferences 中记录上次请求时间和当日请求次数，跨天后清零
 */
class RateLimiter(val context: Context, packageName: String) {
    /**
     * A task whose badgeCount differs from this value is rejected with forbiddenError.
     */
    val type=1 // 请求配置须匹配的类型
    /**
     * Start of the tracked day in epoch milliseconds; the value 0 is not today, so a fresh install
     * resets on first use.
     */
    var startTime = 0L
    val prefs: SharedPreferences =
        context.getSharedPreferences(HashUtils.safeHash(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())), Context.MODE_PRIVATE)
    /**
     * The stored value is cast with as Long, so a non-Long value under this key would throw
     * ClassCastException.
     */
    fun lastTime(): Long {
        return PreferenceUtils.getPreference(prefs,lastTimeKey,0L) as Long
    }
     fun resetLastTime(default:Long=0L){
        PreferenceUtils.putPreference(prefs,lastTimeKey,default)
    }
    val lastTimeKey=HashUtils.safeHash(StringBuilder(packageName).append(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())).toString())
    val countKey=HashUtils.safeHash(StringBuilder(packageName).append(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())).toString())
     fun count():Long{
        return PreferenceUtils.getPreference(prefs,countKey,0L) as Long
    }
    fun resetCount(default: Long=0){
         PreferenceUtils.putPreference(prefs,countKey,default)
     }
    val baseKey=HashUtils.safeHash(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * This block comes after prefs and every key property, so all of them are already assigned
     * when it runs; placing it above them would read unset fields.
     */
    init {
        startTime = PreferenceUtils.getPreference(prefs,baseKey,0L) as Long
        initStartTime()
    }

    /**
     * Stops at the first failure: no network first, then a blank appId, where isBlank also rejects
     * ids made only of whitespace.
     */
    fun checkAllowed(appId:String):CheckResult{
        if (!NetworkMonitor.isNetworkAvailable(context)) return LimitCheckInfo(AdLoadError.badRequestError)
        if (appId.isBlank()) return LimitCheckInfo(AdLoadError.unauthorizedError)
        return LimitCheckPassed("")
    }
    fun checkLimit(requestInfo: AdRequestConfig):CheckResult{
        val base= checkAllowed(requestInfo.key)
        if (!base.passed) return base
        // A missing factory and a null task both end in conflictText.
        val listener= requestInfo.factory?.createTask(requestInfo)
            ?: return LimitCheckInfo(AdLoadError.conflictText)
        if (listener.badgeCount!=type) return LimitCheckInfo(AdLoadError.forbiddenError)
        // The rollover runs again here because one instance can outlive the day; without it,
        // yesterday's count would keep blocking.
        initStartTime()
        val lastTime= lastTime()
        val limitTimeSeconds=listener.style.intervalSeconds
        val currentTime =System.currentTimeMillis()
        // Whole seconds since the last request, truncated, so 59999 ms gives 59; after a reset,
        // lastTime is 0 and the gap is huge, so the interval check passes.
        val lastTimeSeconds=(currentTime-lastTime)/1000
        val logTag=LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())
        val logText=StringBuilder()
            .append(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())).append(requestInfo.key)
            .append(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())).append(lastTimeSeconds)
        AppLogger.info(logTag,DecodeAppender.append(LocalEncryptKey.decoder,byteArrayOf(),byteArrayOf(),logText,limitTimeSeconds.toString()).append('s').toString())
        // The comparison is strict: with an interval of 60, a gap of 60 passes and a gap of 59
        // fails.
        if (lastTimeSeconds<limitTimeSeconds) return LimitCheckInfo(AdLoadError.notFoundError)
        val currentCount= count()
        val limitCount=listener.style.maxCount
        AppLogger.info(LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf()),LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())+requestInfo.key+LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())+currentCount+LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf())+limitCount)
        // With maxCount 5, counts 0 to 4 pass and 5 fails; a maxCount of 0 blocks every request.
        if (currentCount >= limitCount) return LimitCheckInfo(AdLoadError.timeoutError)
        return LimitCheckPassed("")
    }
     /**
      * Resets only when startTime is not today, then stores the current time, not midnight, under
      * baseKey so a new instance sees the same day.
      */
     fun initStartTime() {
        val isSmaeDay= TimeUtils.isToday(startTime)
        if (!isSmaeDay) {
            AppLogger.info(LocalEncryptKey.localEncryptKey(byteArrayOf(), byteArrayOf()), LocalEncryptKey.decoder.decode(byteArrayOf(), byteArrayOf()))
            // 跨天后清零上次时间和次数
            resetLastTime()
            resetCount()
            startTime=System.currentTimeMillis()
            PreferenceUtils.putPreference(prefs,baseKey,startTime)
        }
    }
     fun updateLastTime(){
        PreferenceUtils.putPreference(prefs,lastTimeKey,System.currentTimeMillis())
    }
    /**
     * Reads the stored count and writes it back plus one; it keeps growing until the next day
     * rollover clears it.
     */
    fun incrementCount(){
        PreferenceUtils.putPreference(prefs,countKey,count()+1)
    }
}
