/*
 * Watches the default network and asks NetworkMonitor3 for a test restart when a newly available
 * network's VPN status differs from the one remembered.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkStateCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {
    /**
     * Seeded at construction, so the first onAvailable compares against the VPN state at
     * registration time.
     */
    private var wasConnected = NetworkMonitor.isVpnConnected(context)

    override fun onAvailable(network: Network) {
        // False when the manager or the capabilities are null, because the safe-call chain ends up
        // as null, which is not equal to true.
        val isVpn = NetworkMonitor3.connectivityManager?.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        val isActive = NetworkMonitor.isVpnConnected(context)
        AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${isVpn}" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${wasConnected}" + StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()) + "${isActive}")
        when {
            isVpn && !wasConnected -> {
                wasConnected = true
                AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
                NetworkMonitor3.requestRestart()
            }
            !isVpn && wasConnected -> {
                wasConnected = false
                AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
                NetworkMonitor3.requestRestart()
            }
        }
        // After the transition checks, the flag is overwritten with NetworkMonitor's answer, so
        // the next comparison uses that answer and not the transport just seen.
        wasConnected = isActive
    }

    /**
     * Losing a network is only logged; no restart is requested.
     */
    override fun onLost(network: Network) {
        AppLogger.instance.debug(StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder2.decoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
