/*
 * Reports the device's connectivity: it maps the active network to a numeric code and a name,
 * checks for VPN transport and a default proxy, and forwards connectivity broadcasts to listeners.
 * register must run first; it records into connected whether a network was available and attaches
 * connectivityReceiver. Each broadcast reaches notifyListeners, which may skip the first one based
 * on that recorded flag and otherwise sends the current availability and type name to every
 * listener. The copy-on-write listener list lets notifying iterate while listeners are added from
 * other threads.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object NetworkMonitor {

    /**
     * Permission checked in getNetworkTypeCode; without it every type lookup yields 0.
     */
    val networkPermission = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())

    val unknownNetworkType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
    val wifiType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
    val cellular2gType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
    val cellular3gType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
    val cellular4gType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
    val cellular5gType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
    val otherNetworkType = StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())

    val listeners: MutableList<NetworkListener> = CopyOnWriteArrayList()

    /**
     * A listener already present, by equals, is ignored, so it is not notified twice per change.
     */
    fun addListener(listener: NetworkListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    /**
     * Code 5 maps to otherNetworkType and 6 to cellular5gType; any other code, including 0, gives
     * unknownNetworkType.
     */
    fun getNetworkTypeName(context: Context?): String {
        return when (getNetworkTypeCode(context)) {
            1 -> wifiType
            2 -> cellular2gType
            3 -> cellular3gType
            4 -> cellular4gType
            5 -> otherNetworkType
            6 -> cellular5gType
            else -> unknownNetworkType
        }
    }

    /**
     * Returns 0 when unknown (null context, missing permission, no active network, unlisted type
     * or subtype), 1 for Wi-Fi, 2 to 4 for 2G to 4G cellular, 5 for the other listed transports
     * and 6 for NR.
     */
    fun getNetworkTypeCode(context: Context?): Int {
        if (context == null) return 0
        if (!DeviceInfo.instance.hasPermission(context, networkPermission)) return 0
        val cm = context.getSystemService(StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())) as ConnectivityManager
        val active = cm.activeNetworkInfo ?: return 0
        when (active.type) {
            ConnectivityManager.TYPE_WIFI -> return 1
            ConnectivityManager.TYPE_MOBILE -> {
                val subType = active.subtype
                // For example, a mobile network with subtype HSPAP returns 3, which
                // getNetworkTypeName turns into cellular3gType.
                return when (subType) {
                    TelephonyManager.NETWORK_TYPE_NR -> 6
                    TelephonyManager.NETWORK_TYPE_LTE -> 4
                    TelephonyManager.NETWORK_TYPE_GPRS -> 2
                    TelephonyManager.NETWORK_TYPE_EDGE -> 2
                    TelephonyManager.NETWORK_TYPE_UMTS -> 3
                    TelephonyManager.NETWORK_TYPE_HSDPA -> 3
                    TelephonyManager.NETWORK_TYPE_HSUPA -> 3
                    TelephonyManager.NETWORK_TYPE_HSPA -> 3
                    TelephonyManager.NETWORK_TYPE_CDMA -> 2
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> 3
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> 3
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> 3
                    TelephonyManager.NETWORK_TYPE_1xRTT -> 2
                    TelephonyManager.NETWORK_TYPE_IDEN -> 3
                    TelephonyManager.NETWORK_TYPE_EHRPD -> 3
                    TelephonyManager.NETWORK_TYPE_HSPAP -> 3
                    else -> 0
                }
            }
            ConnectivityManager.TYPE_BLUETOOTH,
            ConnectivityManager.TYPE_DUMMY,
            ConnectivityManager.TYPE_ETHERNET,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_WIMAX,
            ConnectivityManager.TYPE_MOBILE_SUPL -> return 5
            else -> return 0
        }
    }

    fun register(context: Context) {
        // Captured before the receiver is attached, because notifyListeners reads it on the first
        // broadcast to decide whether to skip it.
        connected = isNetworkAvailable(context)
        context.registerReceiver(
                connectivityReceiver,
                IntentFilter(StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray()))
        )
        NetworkMonitor3.register(context)
    }

    class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            notifyListeners(context)
        }
    }

    /**
     * Single receiver instance attached by register; its broadcasts go straight to
     * notifyListeners.
     */
    val connectivityReceiver = ConnectivityReceiver()

    fun matchesPattern(text: String): Boolean {
        // The pattern is compiled on each call, and containsMatchIn accepts a match anywhere in
        // text, not only the whole string.
        val pattern = Regex(StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray()))
        return pattern.containsMatchIn(text)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())) as ConnectivityManager
        val ni = cm.activeNetworkInfo
        // A network counts only when one is active and reports itself available.
        return ni != null && ni.isAvailable
    }

    /**
     * Set only by register, so later broadcasts don't update it.
     */
    var connected = false

    fun isVpnConnected(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())) as ConnectivityManager
        // When the active network has no capabilities, this falls through to false.
        cm.getNetworkCapabilities(cm.activeNetwork)?.let {
            if (it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true
        }
        return false
    }

    fun hasProxy(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())) as ConnectivityManager
        val proxyinfo = cm.defaultProxy ?: return false
        // TextUtils.isEmpty treats a null host as empty, so a proxy without a host counts as none.
        if (!TextUtils.isEmpty(proxyinfo.host)) {
            return true
        }
        return false
    }

    /**
     * Flips to true on the first notifyListeners call and stays true, so the skip below happens at
     * most once.
     */
    var initialized = AtomicBoolean(false)

    fun notifyListeners(context: Context) {
        val wasConnected = connected
        // The first notification is skipped when the network was already available at registration.
        if (initialized.compareAndSet(false, true) && wasConnected) {
            AppLogger.instance.debug(
                    StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray()),
                    StringDecoder2.decode(emptyArray<Byte>().toByteArray(), emptyArray<Byte>().toByteArray())
            )
            return
        }
        // Read fresh here rather than taken from connected, so listeners see the state at
        // broadcast time.
        val isAvailable = isNetworkAvailable(context)
        val networkType = getNetworkTypeName(context)
        for (listener in listeners) listener.onNetworkChanged(isAvailable, networkType)
    }
}
