package unnamed

import android.app.role.RoleManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils

/**
 * The default-home (launcher) state the home screen asks for: whether this app is the default home,
 * and whether the device lets an app become it (the home role exists from Android 10; below it the
 * HOME intent's default can always be chosen).
 */
object DefaultLauncherHelper {

    class State(private val context: Context) {
        fun isDefault(): Boolean = LaunchChecker.isDefaultHomeAvailable(context)

        fun isAvailable(): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true
            val roleManager = context.getSystemService(RoleManager::class.java) ?: return false
            return roleManager.isRoleAvailable(RoleManager.ROLE_HOME)
        }
    }

    fun state(): State = State(Utils.getApp())
}
