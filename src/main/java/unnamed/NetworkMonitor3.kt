/*
 * Keeps a process-wide test id and pending flags and decides when an id change should restart the
 * test. refresh and requestRestart set the flags, and onIdChanged consumes them atomically. A
 * restart happens only when a report is pending and either a restart was requested or a different
 * non-blank id arrives.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor3 {
    private val started = AtomicBoolean(false)
    private val reportPending = AtomicBoolean(false)
    private val restartPending = AtomicBoolean(false)
    private var currentId: String = ""
    private var connectivityManagerRef: ConnectivityManager? = null

    val connectivityManager: ConnectivityManager? get() = connectivityManagerRef

    fun register(context: Context) {
        connectivityManagerRef = context.getSystemService(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf())) as ConnectivityManager
        // Each call registers a new NetworkStateCallback.
        connectivityManagerRef!!.registerDefaultNetworkCallback(NetworkStateCallback(context))
    }

    fun onIdChanged(id: String) {
        // The first id, seen while none is stored, is only recorded; no flag is touched and no
        // restart happens.
        if (currentId.isBlank()) {
            currentId = id
            AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${id}")
            return
        }
        val activeIdChanged = id.isNotBlank() && id != currentId
        // When restartPending is set, the compareAndSet clears it even if the next check then
        // returns because no report is pending.
        val shouldRestart = restartPending.compareAndSet(true, false) || activeIdChanged
        AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "$shouldRestart" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${currentId}" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${id}" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "$activeIdChanged" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${reportPending.get()}")
        // reportPending is examined only when a restart is wanted, and it is cleared only when the
        // restart goes ahead.
        if (!shouldRestart || !reportPending.compareAndSet(true, false)) return
        currentId = id
        AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
        AppSettings.restartTest()
    }

    fun refresh() {
        AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
        reportPending.set(true)
        // Reloads the id from AppSettings, so the next onIdChanged compares against it.
        currentId = AppSettings.currentTestId()
        if (started.get()) SyncScheduler.scheduleRetry()
        started.set(false)
    }

    fun requestRestart() {
        AppLogger.instance.debug(StringDecoder2.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
        reportPending.set(true)
        restartPending.set(true)
    }
}
