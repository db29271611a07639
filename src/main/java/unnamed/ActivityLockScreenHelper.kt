/*
 * Lets an activity show above the lock screen: from API 27 it calls setShowWhenLocked, while older
 * versions add window flags that also keep the screen on and turn it on. Any exception is
 * swallowed.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.WindowManager

object ActivityLockScreenHelper {

    @JvmStatic
    fun showOverLockScreen(activity: Activity) {
        try {
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
            } else {
                activity.window.addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                )
            }
        }catch (e: Exception) {
            // 忽略异常
        }

    }
}
