/*
 * Starts and configures a tracking library for the app. start initializes the library with a
 * host-info provider, routes its events through dispatchEvent, pushes settings, sets up the
 * session, and launches a coroutine that requests config after a delay. When AbTestManager reports
 * a response, runInit cancels that coroutine and does the request and session setup at once.
 * Several steps are gated by integer flags read from AbTestManager.
 */
package unnamed

import android.content.Context
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SdkInitializer : SdkConfig() {

    /**
     * Set by the first initTracking call that passes the lifecycle flag and never reset, so later
     * calls skip configure.
     */
    val initStarted = AtomicBoolean(false)
    var listener: SessionState.Listener? = null
    /**
     * Holds only the latest delayed-check job, so cancelJob reaches just that one.
     */
    var initJob: Job? = null

    override fun getTag(): String = StringCipher.decode(byteArrayOf(), byteArrayOf())
    override fun getSdkVersion(): String = TrackingSdk.getVersion()

    override fun start(ctx: Context) {
        TrackingSdk.setDebug(AppLogger.isEnabled())
        TrackingSdk.init(ctx, DeviceInfoProvider(ctx))
        TrackingSdk.setEventHandler { type, name, body -> dispatchEvent(type, name, body) }

        fetchSettings(ctx)
        initTracking(ctx)
        launchDelayedCheck(ctx)

        // Each response triggers runInit, which can come before the delayed job fires and then
        // stops it.
        AbTestManager.addListener(object : ConfigListener {
            override fun onResponse() = runInit(this@SdkInitializer, ctx)
            override fun onServerTimeUpdate(serverTimeMs: Long) = Unit
        })
    }

    override fun stop(ctx: Context) {
        TrackingSdk.release(ctx)
    }

    fun cancelJob() {
        initJob?.cancel()
    }

    fun initTracking(ctx: Context) {
        // The session gets the current time and SessionState value before the listener is added,
        // so it starts in step and then follows later changes.
        val dispatcher = TrackingSdk.getSession()
        dispatcher.setStartTime(System.currentTimeMillis())
        dispatcher.setActive(SessionState.state)

        if (listener == null) listener = TrackingStateListener(dispatcher)
        listener?.let { SessionState.addListener(it) }

        // Both flags default to 1, so a missing key enables lifecycle configuration and pause
        // tracking; any other value disables them.
        val lifecycle = AbTestManager.getInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), 1) == 1
        val pause = AbTestManager.getInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), 1) == 1

        // The configuration is applied only once per instance.
        if (lifecycle && initStarted.compareAndSet(false, true)) {
            TrackingSdk.configure(
                EventListener.Builder(ctx)
                    .setDebug(AppLogger.isEnabled())
                    .setAutoStart(true)
                    .setCollectDeviceInfo(true)
                    .setTrackPause(pause)
                    .build()
            )
        }
    }

    fun fetchSettings(ctx: Context) {
        // A value of 0 skips the call; the default -1 lets it run when the key is absent.
        if (AbTestManager.getInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), -1) == 0) return
        val json = JsonResourceLoader.loadConfig(ctx)
        // If the config, the sub-object or the key is missing, the optional lookups yield null and
        // label becomes null.
        TrackingSdk.setInfo(ctx, LabeledText.create {
            val maybeNullSubconfig = json?.optJSONObject(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            val labelValue = maybeNullSubconfig?.optString(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            label = labelValue
        })
    }

    fun requestConfig(ctx: Context) {
        if (AbTestManager.getInt(StringCipher.decode(byteArrayOf(), byteArrayOf()), -1) == 0) return
        TrackingSdk.setInfo(ctx, LabeledText.create {
            val description = AbTestManager.getString(StringCipher.decode(byteArrayOf(), byteArrayOf()))
            this.description = description
        })
    }

    fun launchDelayedCheck(ctx: Context) {
        // Waits a random 50-79 s, once more when the context check passes, then requests the config.
        initJob = AppScope.launch(Dispatchers.Default) {
            // Example: nextInt(30) returning 12 gives 62 s, passed to delay as 62000 ms.
            delay(TimeUnit.SECONDS.toMillis((50 + Random().nextInt(30)).toLong()))
            // Without a network the second wait is skipped.
            if (NetworkMonitor.isNetworkAvailable(ctx)) {
                delay(TimeUnit.SECONDS.toMillis((50 + Random().nextInt(30)).toLong()))
            }
            requestConfig(ctx)
        }
    }

    /**
     * Supplies the identity values TrackingSdk.init reads: app and version data, device and
     * advertising IDs, channel and signature digests.
     */
    private class DeviceInfoProvider(private val ctx: Context) : HostInfo {
        override fun getAppKey(): String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        override fun getDomain(): String = JsonResourceLoader.getString2(ctx)
        override fun getAppVersion(): String = AppContextHolder2.appVersionName
        override fun getVersionCode(): Int = JsonResourceLoader.getSecondaryInt(ctx)
        override fun getPlatformId(): Int = SdkSettings.Defaults.fillSource.id
        override fun getProductId(): Int = JsonResourceLoader.getPrimaryInt(ctx)
        override fun getChannel(): String = UrlParams.cChannel
        override fun getDeviceId(): String = DeviceIdProvider2.getPersistentId(ctx)
        override fun getOsType(): String = StringCipher.decode(byteArrayOf(), byteArrayOf())
        override fun getAdvertisingId(): String = DeviceIdProvider2.getAdvertisingId(ctx)
        override fun getSdkName(): String = AppContextHolder.sdkName()
        override fun getSignatureInfo(): SignatureDigests {
            // Uses the first signing signature, or null when there is none, and derives three
            // digests from it, each with its own decoded argument.
            val sig = SignatureUtils.getSigningSignatures(ctx).getOrNull(0)
            return SignatureDigests(
                SignatureUtils.getSignatureDigest(sig, StringCipher.decode(byteArrayOf(), byteArrayOf())),
                SignatureUtils.getSignatureDigest(sig, StringCipher.decode(byteArrayOf(), byteArrayOf())),
                SignatureUtils.getSignatureDigest(sig, StringCipher.decode(byteArrayOf(), byteArrayOf()))
            )
        }
    }

    class TrackingStateListener(
        val session: SecondaryService
    ) : SessionState.Listener {
        override fun onStateChanged(state: Boolean) {
            session.setActive(state)
        }
    }

    companion object {
        fun runInit(module: SdkInitializer, ctx: Context) {
            // Cancelling first keeps the delayed job from repeating requestConfig after this
            // immediate call.
            module.cancelJob()
            module.requestConfig(ctx)
            module.initTracking(ctx)
        }

        @Suppress("UNCHECKED_CAST")
        fun dispatchEvent(type: Int, name: String, body: Map<*, *>) {
            when (name) {
                StringCipher.decode(byteArrayOf(), byteArrayOf()) ->
                    AdCacheManager.createEvent(name)
                        .disable()
                        .putMap(body as Map<Any, Any>)
                        .enable()
                        .send()
                StringCipher.decode(byteArrayOf(), byteArrayOf()) ->
                    AdCacheManager.createInternalEvent(name)
                        .disable()
                        .putMap(body as Map<Any, Any>)
                        .enable()
                        .send()
            }
        }
    }
}
