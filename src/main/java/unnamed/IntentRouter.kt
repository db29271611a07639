package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * Routes a new intent that reaches MainActivity. After the home key has finished the app's
 * activities (ActivityStackKt), a bare relaunch (no extras to route) only brings the app back:
 * it is consumed here, and with checkAndFinishLaunchTask the emptied launch tasks are removed.
 * Any other intent goes on to the presenter.
 */
object IntentRouter {
    private var homeHandled = false

    fun setHomeHandled(handled: Boolean) {
        homeHandled = handled
    }

    fun route(intent: Intent, checkAndFinishLaunchTask: Boolean): Boolean {
        if (!homeHandled || intent.extras?.isEmpty == false) return false
        homeHandled = false
        if (checkAndFinishLaunchTask) {
            ActivityStackKt.removeEmptyAppTasks(Utils.getApp())
        }
        return true
    }
}
