package unnamed

import com.blankj.utilcode.util.ProcessUtils

/** Whether this is the app's main process. */
object ProcessUtil {
    fun isMainProcess(): Boolean = ProcessUtils.isMainProcess()
}
