package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager

/** Whether the keyguard (lock screen) is showing. */
object ScreenLockChecker {
    fun isLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

    /** Whether the screen is on (interactive). */
    fun isScreenOn(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
}
