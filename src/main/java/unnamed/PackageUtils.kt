package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/** Package queries: the default home app, installed packages and their version codes. */
object PackageUtils {
    fun isDefaultLauncher(): Boolean {
        val app = Utils.getApp()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = app.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
        return info?.activityInfo?.packageName == app.packageName
    }

    fun isAppInstalled(packageName: String): Boolean = getPackageVersion(Utils.getApp().packageManager, packageName) > 0L

    /** The package's version code, 0 when it is not installed. */
    fun getPackageVersion(packageManager: PackageManager, packageName: String): Long = try {
        packageManager.getPackageInfo(packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
}
