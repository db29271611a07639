package unnamed

import app.business.utils.OtherHomeAppTrackUtil
import com.blankj.utilcode.util.Utils

/**
 * Starts, once per process, the parts of the app that run in the background of its screens: the
 * network monitor that MainActivity and the offline page read, the ad layer's gates and slots
 * (AdManager), the push engine's interceptors and receivers (PushService), the weather resync on
 * clock ticks (TimeChangeReceiver) and the launcher's home-bottom callback (HomeBottomViewRegistrar:
 * the minus-one weather page) with its count of other home apps and watch on installs
 * (OtherHomeAppTrackUtil). The application starts it
 * (AdStateManager.attach) and MainActivity again, which then does nothing.
 */
object AppInitializer {
    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        NetworkMonitor2.instance.init(Utils.getApp())
        AdManager.init(Utils.getApp())
        PushService.init(Utils.getApp())
        TimeChangeReceiver.initialize(Utils.getApp(), { null }, EventTracker)
        HomeBottomViewRegistrar().start()
        // The home apps already installed are counted once.
        if (!OtherHomeAppTrackUtil.isOtherHomeTracked()) {
            OtherHomeAppTrackUtil.trackInitialHomeApps(Utils.getApp())
        }
        OtherHomeAppTrackUtil.registerInstallReceiver(Utils.getApp())
    }
}
