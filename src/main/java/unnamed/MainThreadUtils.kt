/*
 * Gathers process and main-thread helpers: finding the current process name, testing whether it is
 * the package's main process, and queuing Runnables onto the main Looper. One Handler, made once
 * for the object, serves both post and postDelayed.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import kotlinx.coroutines.Dispatchers

object MainThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getProcessName(context: Context): String {
        if (Build.VERSION.SDK_INT >= 33) {
            return Process.myProcessName()
        }

        // Below API 33 the name is found by matching this pid against the running app processes;
        // if none matches or the lookup throws, the empty string is returned.
        val pid = Process.myPid()
        val activityManager = context.getSystemService(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) as ActivityManager

        try {
            activityManager.runningAppProcesses.forEach { processInfo ->
                if (processInfo.pid == pid) return processInfo.processName
            }
        } catch (e: Exception) {
            AppLogger.error(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ExceptionMessages.getExceptionMessage(e)
            )
        }
        return ""
    }

    fun isMainProcess(context: Context): Boolean {
        // An empty name from a failed lookup never equals the package name, so such a failure
        // gives false.
        return context.packageName == getProcessName(context)
    }

    fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

    fun post(action: Runnable) {
        mainHandler.post(action)
    }

    fun postDelayed(action: Runnable, delay: Long) {
        // delay is in milliseconds, counted by the main Handler from the moment of posting.
        mainHandler.postDelayed(action, delay)
    }

    fun runOnMainThread(action: Runnable) {
        if (isMainThread()) {
            CoroutineLauncher.launch(AppScope, Dispatchers.Default) {
                action.run()
            }
        } else {
            action.run()
        }
    }
}
