/*
 * Tracks apps that answer CATEGORY_HOME queries. A receiver registered at runtime hears package
 * add and replace broadcasts. For each one, trackNewInstall reports new_install if the package is
 * a home app, and the receiver then removes the package from folders and flags an install in
 * ConfigHolder. trackInitialHomeApps reports how many home packages are already present and stores
 * a flag in a lazily opened prefs store, which isOtherHomeTracked reads back.
 */
package app.business.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import unnamed.ConfigHolder
import unnamed.EventTracker
import unnamed.FolderRepository
import unnamed.LoggingConfig
import unnamed.PackageQueries
import unnamed.PrefsStore

/**
 * 其他桌面应用监控
 */
object OtherHomeAppTrackUtil {

    fun getPrefs(): PrefsStore {

        return prefsLazy.value
    }

    /**
     * The store opens on the first getPrefs call, not when the object loads. The default
     * synchronized lazy yields a single instance.
     */
    private val prefsLazy = lazy {
        PrefsStore.open("other_home_app_tra")
    }

    /**
     * 动态注册
     */
    @JvmStatic
    fun registerInstallReceiver(context: Context): InstallBroadcastReceiver {

        val installBroadcastReceiver = InstallBroadcastReceiver()
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package")

        // From API 33, runtime registration takes an export flag, and RECEIVER_EXPORTED admits
        // broadcasts from outside the app. The caller keeps the returned receiver so it can
        // unregister it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                installBroadcastReceiver, filter, Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(installBroadcastReceiver, filter)
        }

        return installBroadcastReceiver
    }

    /**
     * 检测已有的其他桌面
     */
    @JvmStatic
    fun trackInitialHomeApps(context: Context) {

        val homeAppPkgList: List<String> =
            PackageQueries.getHomePackages(context, Intent.CATEGORY_HOME)

        // An empty list returns before the flag is written, so isOtherHomeTracked stays false.
        if (homeAppPkgList.isEmpty()) {
            LoggingConfig.log("OtherHomeAppTrackUtil") { sb -> sb.append("没有其他桌面应用") }
            return
        }

        var pkgNames = ""
        for (pkgName in homeAppPkgList) {
            pkgNames += "$pkgName,"
        }
        if (pkgNames.isNotEmpty()) {
            pkgNames.substring(0, pkgNames.length - 1)
        }
        // Only the count is reported; for example, two home packages report already_install with
        // 2.
        EventTracker.report("already_install", homeAppPkgList.size)

        markOtherHomeTracked()
    }

    /**
     * check安装的包名是否是桌面应用，是则上报
     */
    @JvmStatic
    fun trackNewInstall(context: Context, pkg: String?) {
        // A null or empty package name is logged and ignored.
        if (pkg == null || pkg.isEmpty()) {
            LoggingConfig.log("OtherHomeAppTrackUtil") { sb -> sb.append("包名是空的") }
            return
        }

        val list = PackageQueries.getHomePackages(context, Intent.CATEGORY_HOME)
        if (list.isEmpty()) {
            LoggingConfig.log("OtherHomeAppTrackUtil") { sb -> sb.append("没有其他桌面应用") }
            return
        }
        // Only the event name is reported, not the package; a package outside the home list
        // reports nothing.
        if (list.contains(pkg)) {
            EventTracker.report("new_install")
        }
    }

    fun markOtherHomeTracked() {
        getPrefs().put("IS_T_OTHER", true)
    }

    fun isOtherHomeTracked(): Boolean = getPrefs().getBoolean("IS_T_OTHER")

    class InstallBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }

            when (intent.action) {
                Intent.ACTION_PACKAGE_REPLACED, Intent.ACTION_PACKAGE_ADDED -> {
                    val data = intent.data
                    val packageName = data!!.schemeSpecificPart
                    LoggingConfig.log("OtherHomeAppTrackUtil") { sb ->
                        sb.append("触发安装/覆盖安装:$packageName")
                    }
                    // Added and replaced packages go through the same path: home-app check first,
                    // then folder removal and the installed flag.
                    trackNewInstall(context, packageName)

                    FolderRepository.removeFromFolders(packageName!!)
                    ConfigHolder.setPackageInstalled(true)
                }
            }

        }
    }
}
