package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * Which launcher icons are the app's own. The app's main entry (its launch activity) is its icon
 * in the app drawer; its other components placed on the home screen's first page (the health
 * entry among them) are its first-screen apps.
 */
object ComponentChecker {

    /** One of the app's own entries other than its main one. */
    fun isFirstScreenApp(component: ComponentName?): Boolean =
        component != null && component.getAppTag().isNotEmpty()

    /** A package whose icon taps are not counted as taps on other apps: the app's own, or none. */
    fun isExcludedPackage(context: Context, packageName: String?): Boolean =
        packageName == null || packageName == context.packageName

    /** A component of the app's own, which can carry the app's red dot. */
    fun isValidComponent(component: ComponentName?): Boolean =
        component != null && AppEventTracker2.getApplication().isDrawerApp(component.packageName)
}

/**
 * The tag of one of the app's own first-screen entries: the last part of its class name; empty
 * for the app's main entry and for other apps' components.
 */
fun ComponentName.getAppTag(): String {
    val app = AppEventTracker2.getApplication()
    if (!app.isDrawerApp(packageName)) return ""
    val main = app.packageManager.getLaunchIntentForPackage(packageName)?.component
    if (main == null || main.className == className) return ""
    return className.substringAfterLast('.')
}

/** 0 for the app's main entry, 1 for its first-screen entries, -1 for other apps' components. */
fun ComponentName.getAppType(): Int = when {
    !AppEventTracker2.getApplication().isDrawerApp(packageName) -> -1
    getAppTag().isEmpty() -> 0
    else -> 1
}

/** The package is this app's: its icon in the app drawer opens the app through its own start. */
fun Context.isDrawerApp(packageName: String?): Boolean = packageName == this.packageName

/** The package is installed and not part of the system, so the user can uninstall it. */
fun Context.isUninstallable(packageName: String?): Boolean {
    packageName ?: return false
    return try {
        val info = packageManager.getApplicationInfo(packageName, 0)
        info.flags and ApplicationInfo.FLAG_SYSTEM == 0
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/** The launcher's app events (a name and its values); they go to [Analytics] under their name. */
object AppStatLogger {
    fun log(name: String, vararg params: Any?) = Analytics.logEvent(name, *params)
}
