/*
 * Keeps SDK-wide state in a singleton. init stores the context, config and data provider, turns on
 * debug logging and starts server attribution through AttributionTracker. onAttributionDone may
 * run before or after init: a result with a non-blank attribution id is kept in
 * mAttributionBuilder, and isBefInitCall marks it as not yet forwarded. If no context exists yet,
 * init forwards the stored result later, and compareAndSet clears the flag and claims the
 * forwarding in one step. Before init, the key getters fall back to an empty string.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

object AttributionSdk {

    private var config: AttributionConfig? = null
    private var context: Context? = null
    private var dataProvider: DataProvider? = null
    /**
     * True only while a stored attribution result is waiting for init to forward it.
     */
    private val isBefInitCall = AtomicBoolean(false)
    private var isDebugEnabled = false
    private var mAttributionBuilder: AttributionBuilder? = null
    val providerKey: String
        get() = dataProvider?.getProviderKey() ?: ""
    val appContext: Context?
        get() = context
    val dataProviderImpl: DataProvider?
        get() = dataProvider
    val providerSecret: String
        get() = dataProvider?.getProviderSecret() ?: ""
    val configKey: String
        get() = config?.getKey() ?: ""
    val sdkVersion: String
        get() = "2.1.0-beta"


    fun init(context: Context, config: AttributionConfig, iDataProvided: DataProvider,
        listener: AttributionListener) {

        this.context = context
        this.config = config
        this.dataProvider = iDataProvided


        DebugLogger2.setDebugEnabled(config.isDebug() || isDebugEnabled)
        DebugLogger2.logDebug("AttrSdk",
            "init version=$sdkVersion config=$config isBeforeInitCall=${isBefInitCall.get()} mAttributionBuilder=$mAttributionBuilder")

        AttributionTracker.startServerAttr(context, listener)

        // Replays a result that arrived before init; with no stored builder, or with the flag
        // already cleared, nothing is forwarded.
        mAttributionBuilder?.let {
            if (isBefInitCall.compareAndSet(true, false)) {
                onAttributionDone(it)
            }
        }
    }

    fun onAttributionDone(attributionBuilder: AttributionBuilder) {
        if (attributionBuilder.getAttributionId().isNotBlank()) {
            mAttributionBuilder = attributionBuilder
            isBefInitCall.set(true)
            DebugLogger2.logDebug("AttrSdk", "onAttributionDone: attributionBuilder=$attributionBuilder")
            if (context == null) {
                DebugLogger2.logWarning("AttrSdk", "context is null, Wait for execution after initialization")
            } else {
                isBefInitCall.set(false)
                AttributionTracker.onAttributionDone(attributionBuilder)
            }

        } else {
            Log.e("AttrSdk", "")
        }
    }
}
