package unnamed

import android.content.pm.PackageManager

/** Whether a package of that name is installed. */
fun PackageManager.isPackageInstalled(packageName: String): Boolean = try {
    getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
