/*
 * Holds the process-wide application context and runs a one-time SDK start-up for the app's main
 * process. init first turns away other processes and repeat calls. It then stores the application
 * context, configures logging and the launcher, records install data and registers activity
 * lifecycle callbacks. Cache setup, the A/B fetch and the module sync run on the IO dispatcher.
 * Elapsed time is logged both when that background work ends and when the synchronous part ends.
 * init must set appContext before requireContext, context or the name and package getters are
 * used.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers

object AppContextHolder {
    /**
     * Being lateinit, reading it before init reaches its assignment throws
     * UninitializedPropertyAccessException. Every getter that touches it shares this precondition.
     */
    lateinit var appContext: Context
    /**
     * Replaced by lifecycleCallbacks with the most recently resumed activity. The weak reference
     * lets that activity be collected once it is gone.
     */
    var activityRef: WeakReference<Activity>? = null
    var debugMode: Boolean = false
    /**
     * Set to true by the first init call that passes the process check. Later calls find it set,
     * log an error and return early.
     */
    var initialized = AtomicBoolean(false)

    fun requireContext(): Context = appContext

    val instance: AppContextHolder get() = this

    val context: Context get() = appContext

    /** The app's own name (its label). */
    fun getAppName(): String = appContext.applicationInfo.loadLabel(appContext.packageManager).toString()

    fun getPackage(): String = appContext.packageName

    fun sdkCode(): Int {
        return 74501
    }

    fun sdkName(): String {
        val e1: ByteArray = byteArrayOf();
        val e2: ByteArray = byteArrayOf();

        return StringDecoder2.decode(e1, e2)
    }

    fun registryInfo(): String = SdkRegistry.instance.describe()

    fun init(context: Context) {
        init(context, null)
    }

    fun init(context: Context, callback: InitCallback?) {
        val sdkStart: Long = System.currentTimeMillis()

        // Start-up goes on only when the current process name equals the package name. A null
        // name, or a secondary process such as "com.app:remote", logs an error and returns.
        val processName: String? = MainThreadUtils.getProcessName(context)
        // Only the app's main process gets initialized
        if (processName != context.packageName) {
            val e1: ByteArray = byteArrayOf()
            val e2: ByteArray = byteArrayOf()

            val e3: ByteArray = byteArrayOf()
            val e4: ByteArray = byteArrayOf()

            val msg1: String = StringDecoder2.decode(e1, e2)
            val msg2: String = StringDecoder2.decode(e3, e4)
            Log.e(
                msg1,
                msg2
            )
            return
        }

        // Initialization runs only once
        if (!initialized.get()) {
            initialized.set(true)
        } else {
            val e1: ByteArray = byteArrayOf()
            val e2: ByteArray = byteArrayOf()

            val e3: ByteArray = byteArrayOf()
            val e4: ByteArray = byteArrayOf()

            val msg1: String = StringDecoder2.decode(e1, e2)
            val msg2: String = StringDecoder2.decode(e3, e4)
            Log.e(
                msg1,
                msg2
            )
            return
        }

        // Stores the application context rather than the one passed in, so the reference does not
        // hold an activity. The Application cast below depends on this.
        appContext = context.applicationContext
        val logger = AppLogger.instance

        logger.init(appContext, debugMode)

        val module = SdkModule.controller

        val launcher = SdkModule.launcher
        launcher.configure(context, sdkName(), sdkCode(), debugMode)

        val sessionMgr: InstallTimeTracker = InstallTimeTracker

        sessionMgr.loadInstallTime(context)
        sessionMgr.saveSignature(context, processName)

        // On a first run the tracker state is reset, and storage is shut down if the launcher is
        // not yet ready.
        if (InstallTimeTracker.firstRun) {
            sessionMgr.resetState()
                if (!launcher.isReady()) {
                StorageCleaner.shutdown()
                }
        }

        val app: Application = appContext as Application

        // Two observers are registered: lifecycleCallbacks, which tracks activities and consent,
        // and an ActivityLifecycleObserver built from the context.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        app.registerActivityLifecycleCallbacks(ActivityLifecycleObserver(context))
        module.attach(context)

        val logger2 = AppLogger.instance

        val msgA: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val msgB: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val sdkNameStatic: String = sdkName()
        val msgC: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        val fingerprint = registryInfo()
        val msgFinal = msgB + sdkNameStatic + msgC + fingerprint
        logger2.debug(msgA, msgFinal)
        DeviceIdProvider2.fetchAdvertisingIdAsync(context) { adId ->
            val l = AppLogger.instance
            val tagE: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            val msgE: String = StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + adId
            l.debug(tagE, msgE)
        }

        SdkRegistry.instance.register(SdkComponent())

        val tracker: EventTracker = EventTracker.instance

        tracker.refresh()

        ContextHolder.instance.attach(appContext)

        // This block runs on the IO dispatcher and does not hold up init's return. Its log
        // measures the time from sdkStart until the background work finishes.
        CoroutineLauncher.launch(
            AppScope,
            Dispatchers.IO
        ) {

            val later = EventTracker.instance
            later.onSdkStarted(context, sdkStart)

            AdCacheManager.init(appContext, processName ?: "")
            AbTestManager.instance.fetch(appContext)

            val mod = SdkModule.controller
            mod.sync(context)

            logger.info(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) +
                        (System.currentTimeMillis() - sdkStart) +
                        StringDecoder2.decode(byteArrayOf(), byteArrayOf())
            )
        }

        // Logged as the synchronous part ends, so this duration leaves out the background work
        // launched above.
        logger.info(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) +
                    (System.currentTimeMillis() - sdkStart) +
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf())
        )
        return
    }

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            private val firstResume = AtomicBoolean(true)

            override fun onActivityResumed(activity: Activity) {
                activityRef = WeakReference(activity)
                // compareAndSet lets only the first resume in the process request consent. Later
                // resumes only update activityRef.
                if (firstResume.compareAndSet(true, false)) {
                    ConsentManager.requestConsent(activity)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
}
