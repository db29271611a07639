/*
 * Asks the user to make this app the default home app. requestHomeRole keeps one
 * DefaultHomeObserver in a shared field and wires its callback to finish the activity and its
 * result to a failure event. It then starts the observer and the settings guide.
 * startHomeRoleRequest launches the RoleManager request itself on API 29 and later.
 */
package unnamed

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.auth_progress.activity.DefaultHomeSettingsGuideActivity

object HomeRoleHelper {

    private var roleHelper: DefaultHomeObserver? = null

    fun requestHomeRole(
        context: FragmentActivity,
        scene: String,
        flag: Boolean = false,
    ) {
        // This is an identity check: a new observer is built only when none is stored or the
        // stored one's resolveContext() is not this same activity object.
        if (roleHelper?.resolveContext() !== context) {
            roleHelper = DefaultHomeObserver(context).apply {
                this.callback = { restartActivity(context) }
                this.result?.observe(
                    context,
                    Observer(::logSetFailure),
                )
            }
        }
        roleHelper?.start(context, scene)
        DefaultHomeSettingsGuideActivity.Companion.guideJob(context, true)
    }

    private fun restartActivity(activity: FragmentActivity) {
        Logger2.logTest("==========restart")
        activity.finish()
    }

    private fun logSetFailure(b: Boolean) {
        // Only a true result is tracked as a failure.
        if (b) {
            Analytics.trackEvent("fail_hspermi_set_nofirst")
        }
    }

    // Launches the system request for the home role; returns true if the request was started.
    fun startHomeRoleRequest(context: Context): Boolean {
        // The request is made only when the HOME role exists and is not already held; otherwise
        // the method falls through and returns false.
        if (Build.VERSION.SDK_INT >= 29) {
            (context.getSystemService("role") as RoleManager)
                .takeIf {
                    it.isRoleAvailable("android.app.role.HOME") &&
                            !it.isRoleHeld("android.app.role.HOME")
                }
                ?.let { roleManager ->
                    val intent = roleManager.createRequestRoleIntent("android.app.role.HOME")
                    // Runs before the request code is read and before the intent is started.
                    ActivityResultHandler.prepareRequest()
                    if (context is Activity) {
                        context.startActivityForResult(intent,
                            ActivityResultHandler.getRequestCode()
                        )
                    } else {
                        // Without an Activity there is no result callback, so the intent is
                        // started plainly.
                        context.startActivity(intent)
                    }
                    return true
                }
        }
        return false
    }
}
