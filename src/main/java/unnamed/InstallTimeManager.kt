package unnamed

import com.blankj.utilcode.util.Utils

/** How long ago the app was installed (the package's first install time). */
object InstallTimeManager {

    fun getInstallTime(): Long =
        try {
            val app = Utils.getApp()
            app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }

    /** Minutes since install. */
    fun getCurrentTimeMinutes(): Long = (System.currentTimeMillis() - getInstallTime()) / 60_000L
}
