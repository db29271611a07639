/*
 * Collects facts about the running app and device: whether a permission is granted, an installed
 * package's version code, the installer package, the mobile country code, memory figures, a
 * configured string parameter and the largest value read from a set of files in one directory. The
 * methods do not depend on each other and can be called in any order, usually through the shared
 * companion instance. hasPermission, getVersionCode, readMaxFileValue and getInstallerPackageName2
 * catch their own failures and return a fallback (false, -1, 0 or the largest value found so far,
 * empty string) instead of throwing.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FilenameFilter
import kotlin.math.max

class DeviceInfo {
    fun hasPermission(context: Context, permission: String): Boolean {
        return try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            if (packageManager == null || packageName == null) {
                false
            } else if (packageManager.checkPermission(permission, packageName) == 0) {
                true
            } else {
                AppLogger.instance.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + permission + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                false
            }
        } catch (e: Exception) {
            // A failure inside the package manager is reported as "not granted" rather than passed
            // to the caller.
            e.printStackTrace()
            false
        }
    }

    // An empty package name falls back to this app's own package
    fun getVersionCode(context: Context, versionCode: String = ""): Int {
        return try {
            val packageName = versionCode
            val name = if (packageName.length <= 0) context.packageName else packageName
            // An unknown package throws NameNotFoundException, which is caught and becomes -1. For
            // example, getVersionCode(ctx) with the default "" looks up the app's own package.
            context.packageManager.getPackageInfo(name, 1024).versionCode
        } catch (e: Exception) {
            -1
        }
    }

    fun getDeviceInfo(context: Context): String {
        return AppStats.getStringParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    // Largest non-negative number read from the first line of the matching files; on error the maximum found so far
    fun readMaxFileValue(): Long {
        var maxValue = 0L
        try {
            val file = File(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (!file.exists()) {
                return 0L
            }
            // listFiles returns null when the path is not a readable directory, and that also
            // yields 0.
            val listFiles = file.listFiles(FilenameFilter { dir, name -> isCacheFileName(dir, name) }) ?: return 0L
            for (child in listFiles) {
                // The value file's path is built from the entry's name alone, so the child's own
                // path is not used.
                val valueFile = File(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + child.name + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (valueFile.exists()) {
                    val bufferedReader = BufferedReader(FileReader(valueFile))
                    // A non-numeric first line makes toLong throw, and an empty file makes
                    // readLine return null, which throws on trim. Either case ends the loop. For
                    // example, lines "5", "-3", "12" give 12, and "-3" alone gives 0 because
                    // negatives are clamped.
                    val line = bufferedReader.readLine().trim()
                    bufferedReader.close()
                    maxValue = max(maxValue, max(0L, line.toLong()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return maxValue
    }

    fun getInstallerPackageName2(context: Context): String {
        var installerPackageName = ""
        // The cached value is only consulted while logcat logging is enabled. A blank cache falls
        // through to the package manager.
        if (AppLogger.instance.isLogcatEnabled()) {
            val cachedValue = SearchProviderPrefs.getCachedValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (cachedValue.isNotBlank()) {
                return cachedValue
            }
        }
        try {
            // A null installer, as for an app not installed through a store, and any exception
            // both leave the result as "".
            installerPackageName = context.packageManager.getInstallerPackageName(context.packageName) ?: ""
        } catch (e: Exception) {
        }
        return installerPackageName
    }

    // 获取移动国家代码 (MCC)
    fun getMobileCountryCode(context: Context): Int {
        // Configuration.mcc is 0 when the country code is undefined.
        return context.resources.configuration.mcc
    }

    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val systemService = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // If the service is not an ActivityManager, the MemoryInfo is returned with its default
        // field values.
        val activityManager = if (systemService is ActivityManager) systemService else null
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    companion object {
        val instance = DeviceInfo()

        val emptyText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val firstText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val secondText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val thirdText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The directory argument is ignored. Regex.matches requires the whole name to match, not
         * just a substring.
         */
        fun isCacheFileName(file: File, name: String): Boolean {
            return Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).matches(name)
        }
    }
}
