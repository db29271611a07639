package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import com.blankj.utilcode.util.Utils

/** The Wi-Fi link that the device dump (DeviceInfoReporter) lists: addresses, DHCP answer and signal. */
@Suppress("DEPRECATION")
object NetworkInfoProvider {
    private val wifi: WifiManager
        get() = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun ip(address: Int): String = Formatter.formatIpAddress(address)

    fun getAddress(): String = ip(wifi.dhcpInfo.ipAddress)
    fun getGateway(): String = ip(wifi.dhcpInfo.gateway)
    fun getNetmask(): String = ip(wifi.dhcpInfo.netmask)
    fun getDns(): String = ip(wifi.dhcpInfo.dns1)
    fun getSsid(): String = wifi.connectionInfo.ssid.orEmpty()
    fun getSignal(): Int = wifi.connectionInfo.rssi
    fun getLinkSpeed(): Int = wifi.connectionInfo.linkSpeed
    fun getBssid(): String = wifi.connectionInfo.bssid.orEmpty()
    fun getIp(): String = ip(wifi.connectionInfo.ipAddress)
    fun getMac(): String = wifi.connectionInfo.macAddress.orEmpty()

    /** Whether the address is a static one rather than a DHCP lease. */
    val staticInfo: Boolean
        get() = wifi.dhcpInfo.leaseDuration == 0
}
