// Stand-in for the Dr tracking SDK's entry (no file of it is in the project): it keeps the config it is
// started with and the remote config text it is given, on the device; it tracks and sends nothing.
package unnamed

import android.content.Context

object DrConstant {
    var config: TrackerConfig? = null
        private set
    var remoteConfig: String = ""
        private set

    @JvmStatic
    fun init(context: Context, config: TrackerConfig) {
        this.config = config
    }

    @JvmStatic
    fun updateConfig(raw: String) {
        remoteConfig = raw
    }
}
