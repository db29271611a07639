/*
 * Watches memory trim, low-memory and configuration events for a ComponentHost that it holds only
 * weakly, and keeps an active flag fed by a lazily built MonitorProvider. attach registers the
 * monitor on the host's context once. ensureProvider, which isActive also runs, builds the
 * provider on first use, and provider callbacks then update the flag. Every entry point is
 * synchronized on the instance and tears the monitor down once the host has been collected.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import java.lang.ref.WeakReference

class ComponentMemoryMonitor(host: ComponentHost) : ComponentCallbacks2, MonitorProvider.Callback {

    private val ownerRef: WeakReference<ComponentHost> = WeakReference(host)

    private var appContext: Context? = null
    private var provider: MonitorProvider? = null
    private var destroyed: Boolean = false
    /**
     * Reported as true until a provider has started and returned its own state.
     */
    private var active: Boolean = true

    // Provider state callback
    @Synchronized
    override fun onActiveChanged(value: Boolean) {
        val owner = ownerRef.get()
        if (owner == null) {
            destroy()
            return
        }
        owner.refresh()
        // refresh runs before the flag changes, so anything it reads through isActive still sees
        // the old value.
        active = value
    }

    @Synchronized
    fun isActive(): Boolean {
        ensureProvider()
        return active
    }

    @Synchronized
    fun attach() {
        val owner = ownerRef.get()
        if (owner == null) {
            destroy()
            return
        }
        if (appContext == null) {
            appContext = owner.requireContext()
            appContext?.registerComponentCallbacks(this)
        }
    }

    @Synchronized
    fun ensureProvider() {
        val owner = ownerRef.get()
        if (owner == null) {
            destroy()
            return
        }
        if (provider != null) {
            return
        }

        // When the host's settings are disabled, a NoopMonitorProvider stands in, and whatever
        // start() returns becomes the first active value.
        val target = if (owner.settings().isEnabled()) {
            val context = owner.requireContext()
            owner.refresh()
            MonitorProviderFactory.create(context, this, null)
        } else {
            NoopMonitorProvider()
        }
        provider = target
        active = target.start()
    }

    @Synchronized
    fun destroy() {
        // Later calls return here. Because destroy clears the reference, any later attach or
        // ensureProvider finds no owner and ends back at this check.
        if (destroyed) {
            return
        }
        destroyed = true
        appContext?.unregisterComponentCallbacks(this)
        provider?.shutdown()
        ownerRef.clear()
    }

    // System configuration changes
    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ownerRef.get() == null) {
            destroy()
        }
    }

    // App and runtime memory pressure events
    @Synchronized
    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val owner = ownerRef.get()
        if (owner == null) {
            destroy()
            return
        }
        owner.refresh()
        owner.onTrim(level)
    }

    companion object
}
