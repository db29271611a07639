/*
 * Tracks when the app moves between foreground and background by counting started activities, and
 * reports session events and elapsed foreground time to AnalyticsTracker. Lifecycle callbacks
 * update activityCount and resumedFlag. When the count of started activities falls to zero, the
 * session timer is paused and a delayed stop message is posted; a resume with the screen on
 * cancels that message. A main-looper handler delivers the stop message and a recurring 30-second
 * poll that reports and restarts the timer. All state is plain fields, touched from lifecycle
 * callbacks and from the handler, both on the main thread.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class ActivityLifecycleObserver(context: Context) : Application.ActivityLifecycleCallbacks {
    
    /**
     * Lazy, so each flag is built on first use. createdFlag flips once per observer; resumedFlag
     * is set on each foreground and cleared when the last activity stops.
     */
    val createdFlag: Lazy<AtomicBoolean> = lazy { createCreatedFlag() }
    val resumedFlag: Lazy<AtomicBoolean> = lazy { createResumedFlag() }
    
    var metaDataKey = ""

    /**
     * A gap of 30 000 ms or more between background and resume counts as a new session in
     * onActivityResumed.
     */
    val inactivityMs = 30 * 1_000L
    
    val handler = LifecycleHandler()
    
    /**
     * Minimum gap between token clears in onResumeCheck.
     */
    val sessionIntervalMs = TimeUnit.HOURS.toMillis(1)
    
    val pollIntervalMs = TimeUnit.SECONDS.toMillis(30)

    /**
     * Created on demand by getSessionTimer. Setting it to null discards the current measurement,
     * so the next call starts a fresh timer.
     */
    private var sessionTimer: PausableTimer? = null
    
    /**
     * stopWhat and pollWhat tag the two message kinds the handler understands; any other what
     * value is logged as an error.
     */
    val stopDelayMs = 10_000L
    val stopWhat = 1
    val pollWhat = 2

    var prefs: SharedPreferences =
        context.getSharedPreferences(PackageHasher.hashForApp(StringDecoder.decode(byteArrayOf(), byteArrayOf())), Context.MODE_PRIVATE)
    
    /**
     * Starts at 0, so the first resume with the screen on always clears the token.
     */
    var lastCheckTime = 0L
    
    var activityCount = 0
    /**
     * Starts at 0, so on the first foreground backgroundDay is 0 and differs from today, which
     * triggers onSessionResumed.
     */
    var lastBackgroundTime = 0L
    /**
     * Set when an activity stops only for a configuration change, so the matching restart does not
     * count it twice.
     */
    var configChanging = false
    
    fun createResumedFlag(): AtomicBoolean {
        return AtomicBoolean(false)
        
    }

    fun createCreatedFlag(): AtomicBoolean {
        return AtomicBoolean(false)
        
    }

    fun onFirstActivity(activity: Activity){
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        AnalyticsTracker.trackFirstActivity()
    }

    fun isScreenOn(context: Context) =
        (context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as PowerManager).isInteractive

    /**
     * Reuses the existing timer until a caller sets sessionTimer to null.
     */
    fun getSessionTimer(): PausableTimer {
        if(sessionTimer == null){
            sessionTimer = PausableTimer()
        }
        return sessionTimer as PausableTimer
    }
    
    fun onSessionResumed(activity: Activity){
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        AnalyticsTracker.trackSessionResume()
    }
    
    fun onResumeCheck(activity: Activity){
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        AnalyticsTracker.trackResume(activity)
        
        // Example: if the last clear was at 10:00, a resume at 10:30 only logs, while one at
        // 11:00:01 clears the token and moves lastCheckTime forward.
        if(System.currentTimeMillis() - lastCheckTime > sessionIntervalMs) {
            lastCheckTime = System.currentTimeMillis()
            InstallTimeTracker.clearToken()
        } else {
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    
    /**
     * Runs 10 seconds after the app went to the background, unless onForegrounded removed the
     * message first.
     */
    fun onStopTimeout(activity: Activity){
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        val res = getSessionTimer().getElapsedInUnit()
        // Dropping the timer makes the next foreground start a new measurement rather than
        // continue this one.
        sessionTimer = null
        AnalyticsTracker.trackElapsed(PausableTimer.remainingWithinHour(res))

        // The metadata lookup can throw if the component is not found; that failure is only
        // logged.
        runCatching {
            val info = activity.packageManager.getActivityInfo(
                activity.componentName,
                PackageManager.GET_META_DATA
            )
            if (
                info.metaData?.getBoolean(metaDataKey, false) == true
            ) {
                AppLogger.debug(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
                )
            }
        }.onFailure {
            AppLogger.errorWithThrowable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }
    }
    
    fun onBackgrounded(obj: Activity) {
        AnalyticsTracker.trackBackground(obj)
        lastBackgroundTime = System.currentTimeMillis()
        // Replaces any pending stop message, so only the latest backgrounding produces a timeout.
        handler.removeMessages(stopWhat)
        val message = Message()
            .apply {
                this.obj = obj
                this.what = stopWhat
            }
        handler.sendMessageDelayed(message, stopDelayMs)
        SessionState.setActive(false)
        
    }
    
    fun onForegrounded(activity: Activity) {
        AnalyticsTracker.trackForeground(activity)
        // Cancels a pending stop timeout, so a return within 10 seconds keeps the same session
        // timer.
        handler.removeMessages(stopWhat)
        getSessionTimer().toggle()
        NetworkMonitor3.refresh()
        SessionState.setActive(true)
    }
    
    fun scheduleNextPoll() {
        val message = Message().apply {
            this.what = pollWhat
        }
        // Posts only this one poll message. handleMessage posts the next one before calling
        // onPoll, so polling continues for the observer's lifetime.
        handler.sendMessageDelayed(message, pollIntervalMs)
    }
    
    fun onPoll(){
        // Nothing is reported while in the background, but the poll keeps running regardless.
        if(resumedFlag.value.get().not()){
            AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        
        // Reports the elapsed value and replaces the timer with a fresh one, so each report covers
        // only the time since the previous report.
        val res = getSessionTimer().getElapsedInUnit()
        sessionTimer = null
        getSessionTimer().toggle()
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + res + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        AnalyticsTracker.trackElapsed(PausableTimer.remainingWithinHour(res))
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // compareAndSet lets only the first created activity trigger onFirstActivity.
        if(createdFlag.value.compareAndSet(false, true)){
            onFirstActivity(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        
        // Example with one activity rotating: the stop sets configChanging and keeps activityCount
        // at 1, then this start clears the flag and leaves the count at 1.
        if (configChanging) {
            configChanging = false
            return
        }
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        
        // With the screen off nothing happens and resumedFlag stays unset, so a later resume with
        // the screen on still runs the foreground path.
        if(isScreenOn(activity)){
            onResumeCheck(activity)
            
            // Only the first resume after the app left the foreground runs onForegrounded.
            if(resumedFlag.value.compareAndSet(false,true)){
                AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
                onForegrounded(activity)
                
                val currentDay = System.currentTimeMillis() / TimeUnit.DAYS.toMillis(1)
                val backgroundDay = lastBackgroundTime / TimeUnit.DAYS.toMillis(1)
                
                // Example: background at 10:00:00 and resume at 10:00:20 on the same day gives 20
                // 000 ms, below inactivityMs, so no new session is reported.
                val timeDiff = System.currentTimeMillis() - lastBackgroundTime
                
                // A new session starts after a long enough pause or on a new day
                if(abs(timeDiff.toDouble()) >= inactivityMs || 
                    backgroundDay != currentDay) {
                    onSessionResumed(activity)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)

        if (activity.isChangingConfigurations) {
            configChanging = true
        } else {
            activityCount--
            if(activityCount == 0){
                AppLogger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
                resumedFlag.value.set(false)
                getSessionTimer().pause()
                onBackgrounded(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        
    }

    override fun onActivityDestroyed(activity: Activity) {
        
    }
    
    init {
        // metaDataKey is initialised to an empty string above, so this branch runs on
        // construction.
        if(metaDataKey.isBlank()){
            metaDataKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The handler field is already initialised here, because property initialisers run before
        // this init block.
        scheduleNextPoll()
    }
    
    /**
     * Bound to the main looper, so messages are handled on the same thread as the activity
     * callbacks.
     */
    inner class LifecycleHandler: Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when(message.what){
                stopWhat -> {
                    // The stop message carries the activity in obj; a message whose obj is not an
                    // Activity is logged instead of handled.
                    val activity = message.obj as? Activity
                    if (activity != null) {
                        this@ActivityLifecycleObserver.onStopTimeout(activity)
                    } else {
                        AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message.what + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message.obj + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                
                pollWhat -> {
                    this@ActivityLifecycleObserver.scheduleNextPoll()
                    this@ActivityLifecycleObserver.onPoll()
                }
                
                else -> {
                    AppLogger.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message.what + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message.obj + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }
}
