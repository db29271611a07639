package unnamed

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

/** Whether the debug menu (and debug logging) is on: in a debuggable build of the app. */
object DebugSettings {
    fun debugMenuEnabled(): Boolean =
        (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
