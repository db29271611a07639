package unnamed

import android.app.KeyguardManager
import android.content.Context

/** Whether the keyguard (lock screen) is showing. */
object ScreenLockChecker {
    fun isLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}
