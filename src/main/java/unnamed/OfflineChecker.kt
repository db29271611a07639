package unnamed

import android.content.Context

/**
 * 设备离线检测单例
 */
object OfflineChecker {
    
    /**
     * 检测设备是否离线
     * @param context 上下文
     * @return true 表示离线，false 表示在线
     */
    @JvmStatic
    fun isOffline(context: Context): Boolean {
        // Offline is just the inverse of the current connection state.
        return !NetworkMonitor2.instance.isConnected()
    }
}
