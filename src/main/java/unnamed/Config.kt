/*
 * Config is the single entry point that starts the app's analytics, event, consent and settings
 * services in the main process. It loads a stored account id and token from private shared
 * preferences into AppLauncherManager and tracks live activities through lifecycle callbacks. It
 * also accepts account updates and forwards tracked events. initialize or initializeWithCallback
 * must run first: setAccount writes to preferences, which is only assigned during initialization,
 * and only the first initialization call does the setup.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

object Config {
    /**
     * Returns the object itself, so Java-style callers can use Config.instance.
     */
    val instance: Config get() = this
    val version: Int = 74501
    /**
     * The getter decodes on every read rather than caching a value.
     */
    val productKey: String
        get() = StringDecoder2.decode(byteArrayOf(), byteArrayOf())

    /**
     * Assigned at the start of initializeWithCallback, before any early return, so it is set even
     * in a secondary process.
     */
    var appContext: Context? = null
        private set

    @JvmStatic
    var currentActivityRef: WeakReference<Activity>? = null

    @JvmStatic
    val activities = mutableListOf<Activity>()

    /**
     * Set once by the first initialization call that gets past the main-process check; later calls
     * only log and return.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Becomes true after the first accepted setAccount call, which makes every later call require
     * a matching account name.
     */
    private val configured = AtomicBoolean(false)

    /**
     * Reading this before initializeWithCallback assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
        private set

    /**
     * Stored in AppLauncherManager, so Config keeps no copy and other code reading
     * AppLauncherManager sees the same value.
     */
    var accountId: String
        get() = AppLauncherManager.accountId
        private set(value) { AppLauncherManager.accountId = value }
    var accountToken: String
        get() = AppLauncherManager.accountToken
        private set(value) { AppLauncherManager.accountToken = value }

    /**
     * Uses the last resumed activity while it is still referenced, otherwise the most recently
     * created activity not yet destroyed, otherwise null.
     */
    val currentActivity: Activity?
        get() = currentActivityRef?.get() ?: activities.lastOrNull()

    fun initialize(context: Context) {
        initializeWithCallback(context, null)
    }

    fun initializeWithCallback(
        context: Context,
        callback: InitCallback?,
    ) {
        appContext = if (context is Activity) context.applicationContext else context

        // Non-main processes get only appContext; none of the services below are started there.
        if (!MainThreadUtils.isMainProcess(context)) {
            Log.e(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            return
        }

        if (initialized.get()) {
            Log.e(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
            )
            return
        }
        initialized.set(true)

        // Lets AppBootstrap read the version and product key through an AppInfoSource.
        AppBootstrap.addListener(
            object : AppInfoSource() {
                override fun getVersion(): Int = Config.version

                override fun getProductKey(): String = Config.productKey
            },
        )

        EventReporter.dispatchEvent(context, productKey, version, AppLogger.isEnabled())

        initAnalytics(context)

        AppContextHolder2.init(context, callback)

        // The preferences file name is hashed together with the context, so it can differ between
        // contexts.
        val prefHash =
            PackageHasher.hashForContext(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                context,
            )
        preferences = context.getSharedPreferences(prefHash, Context.MODE_PRIVATE)

        val accountIdKey =
            PackageHasher.hashForContext(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                context,
            )
        // An absent key gives the empty string default. The cast requires getPreference to return
        // a String.
        accountId = getPreference(preferences, accountIdKey, "") as String

        val accountTokenKey =
            PackageHasher.hashForContext(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                context,
            )
        accountToken = getPreference(preferences, accountTokenKey, "") as String

        DeviceInfoReporter.dumpDeviceInfo(context)

        val idChk = context.applicationContext
        // Receives the application context; registerActivityCallbacks takes its application
        // context again.
        registerActivityCallbacks(idChk)

        EventTracker2.initialize(context)

        // Consent changes go to RefreshCallback.
        WeatherManager.addListener(RefreshCallback())

        AnalyticsHolder.client.init(context)
    }

    fun initAnalytics(context: Context) {
        // Every event the tracker emits is routed to trackEvent. The debug flag follows AppLogger.
        val config =
            TrackerConfig
                .builder()
                .eventCallback { name, params -> trackEvent(name, params) }
                .debug(AppLogger.isEnabled())
                .build()

        DrConstant.init(context, config)
        val listener = ResponseCallback()
        // Called once straight away so the settings already stored are applied, then registered
        // for later changes.
        listener.onResponse()
        AppSettings.instance.addListener(listener)
    }

    fun registerActivityCallbacks(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            LifecycleTracker(),
        )
    }

    fun addConfigListener(listener: Direction) {
        AdsManager.forwardEvent(listener)
    }

    fun setAccount(
        accountName: String,
        accountId: String,
        accountToken: String,
    ) {
        AppLogger.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            KeyLogFormatter.appendKey(
                StringDecoder2.decoder,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder()
                    .append(StringDecoder2.decode(byteArrayOf(), byteArrayOf()))
                    .append(configured),
                accountName,
            ).append(StringDecoder2.decode(byteArrayOf(), byteArrayOf())).append(configured.get()).toString(),
        )

        // Example: if displayName is "Home", then "HOME" is accepted, while "Other" is logged and
        // returns, leaving the id, token and preferences unchanged.
        if (configured.get()) {
            val expected =
                WeatherManager
                    .displayName
                    .lowercase(Locale.ROOT)
            // Locale.ROOT keeps the comparison free of locale-specific case rules.
            if (accountName.lowercase(Locale.ROOT) != expected) {
                AppLogger.debug(
                    StringDecoder2.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ),
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                )
                return
            }
        }

        configured.set(true)
        this.accountId = accountId
        this.accountToken = accountToken
        AppLogger.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + this.accountId +
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + this.accountToken + "]",
        )

        // The id and token are also published to AppStats as parameters.
        AppStats.putParam(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + Labels.accountIdLabel,
            this.accountId,
        )
        AppStats.putParam(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()) + Labels.accountTokenLabel,
            this.accountToken,
        )

        val accountHash =
            PackageHasher.hashForApp(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            )
        val sessionHash =
            PackageHasher.hashForApp(
                StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            )
        // The values are written under keys from hashForApp, which takes no context.
        putPreference(preferences, accountHash, this.accountId)
        putPreference(preferences, sessionHash, this.accountToken)
        // The account token also becomes the AppStats session id.
        AppStats.setSessionId(this.accountToken)
    }

    @JvmStatic
    fun trackEvent(
        event: String,
        eventParams: Bundle,
    ) {
        AppLogger.debug(
            StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
            IdFormatter.appendId(
                StringDecoder2.decoder,
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder(),
                event,
            ).append(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
                .append(eventParams)
                .toString(),
        )
        // This local shadows the event name parameter from here on.
        val event = AppBootstrap.createEvent512(event)
        for (key in eventParams.keySet()) {
            // Keys whose value is null are skipped, so they are missing from the sent event.
            val value = eventParams.get(key) ?: continue
            event.putParam(key, value)
        }
        event.send()
    }

    /**
     * Keeps activities and currentActivityRef up to date. It is registered on the Application in
     * registerActivityCallbacks.
     */
    private class LifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?,
        ) {
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            currentActivityRef = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle,
        ) {}

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    private class RefreshCallback : ConsentListener {
        /**
         * Puts each registered handler's request on its queue again.
         */
        override fun onConsentChanged() {
            HandlerRegistry.instance.registry.handlers.values.forEach {
                it.queue.enqueue(it.request)
            }
        }
    }

    private class ResponseCallback : ConfigListener {
        /**
         * Reads a stored settings string (empty if absent), logs it and passes it to
         * DrConstant.updateConfig. It runs once from initAnalytics and again on later settings
         * responses.
         */
        override fun onResponse() {
            val raw: String =
                AppSettings.instance.getString(
                    StringDecoder2.decode(byteArrayOf(), byteArrayOf()),
                    "",
                )
            AppLogger.debug(
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + raw,
            )
            DrConstant.updateConfig(raw)
        }

        /**
         * Server time updates are ignored.
         */
        override fun onServerTimeUpdate(l: Long) {}
    }
}
