package unnamed

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.Utils

/**
 * Whether this app is the default home (launcher) app: the holder of the home role where the role
 * exists (Android 10 and up), else the default answer to the HOME intent.
 */
object LaunchChecker {

    fun isDefaultHome(): Boolean = isDefaultHomeAvailable(Utils.getApp())

    fun isDefaultHomeSet(): Boolean = isDefaultHome()

    fun isDefaultLauncher(): Boolean = isDefaultHome()

    /** Whether the app's home screen is the one the device launches (the app holds the home role). */
    fun hasLaunched(): Boolean = isDefaultHome()

    /** Whether the app may draw over other apps (the floating-window way of the push pages). */
    fun isFloatingWindowOpen(): Boolean = Settings.canDrawOverlays(Utils.getApp())

    /** Whether the app may open its pages from the background: default home or overlay. */
    fun isLaunchAllowed(): Boolean = isDefaultHome() || isFloatingWindowOpen()

    fun isDefaultHomeAvailable(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = context.getSystemService(RoleManager::class.java)
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                return roleManager.isRoleHeld(RoleManager.ROLE_HOME)
            }
        }
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == context.packageName
    }
}
