package unnamed

import android.app.Activity
import android.content.Intent

/**
 * MainActivity's activity results. The one request it starts is the system's home-role request
 * (HomeRoleHelper): its answer says whether the app became the default home.
 */
class ActivityResultHandler {

    fun handle(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE || !pending) return
        pending = false
        HomePermissionManager.defaultHomeGranted = resultCode == Activity.RESULT_OK
    }

    companion object {
        private const val REQUEST_CODE = 0x484f
        private var pending = false

        fun prepareRequest() {
            pending = true
        }

        fun getRequestCode(): Int = REQUEST_CODE
    }
}
