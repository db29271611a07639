/*
 * Decides whether to ask for the notification permission and reports the outcome through optional
 * callbacks. Below API 33 it reports success without asking. From API 33 it reports success if the
 * permission is already held; otherwise it requests POST_NOTIFICATIONS through PermissionUtils and
 * sends the answer to onPermissionResult. Each path writes a tagged line through DebugLog3.
 * requestPermissionWithCallbacks wraps the same three callbacks so that each one first sends an
 * Analytics event carrying the caller's payload, then forwards to the caller.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils

object NotificationPermissionHelper {

    val isNotificationPermissionGranted: Boolean
        get() = NotificationPermissionHelper2.isNotificationPermissionGranted()

    fun requestNotificationPermission(
        onGranted: ((Boolean, Boolean) -> Unit)? = null,
        onResult: ((Boolean, Boolean) -> Unit)? = null,
        onForeverDenied: (() -> Unit)? = null,
    ) {
        // Read once, before any request, so onGranted sees the state as it was on entry and not
        // the result of the dialog.
        val granted = isNotificationPermissionGranted

        // The second callback argument is true only on this branch, which tells callbacks whether
        // a runtime request applies.
        if (Build.VERSION.SDK_INT >= 33) {
            onGranted?.invoke(granted, true)
            if (granted) {
                DebugLog3.logPush { appendGrantedNotice(it) }

                onResult?.invoke(true, true)
            } else {
                DebugLog3.logPush {
                    appendDeniedNotice(it)
                }
                // Inside the callback, granted is the list of granted permissions and shadows the
                // Boolean above; the answer arrives after this method has returned.
                PermissionUtils.permission("android.permission.POST_NOTIFICATIONS")
                        .callback {
                                allGranted,
                                granted,
                                deniedForever,
                                denied ->
                            onPermissionResult(
                                    onResult,
                                    onForeverDenied,
                                    allGranted,
                                    granted,
                                    deniedForever,
                                    denied
                            )
                        }
                        .request()
            }
        } else {
            onGranted?.invoke(granted, false)
            DebugLog3.logLazy("resident_notice") { this.oldDeviceNotice }

            // Older devices need no runtime request, so onResult reports (true, false) here even
            // when the earlier check returned false.
            onResult?.invoke(true, false)
        }
    }

    private val oldDeviceNotice: String
        get() = "<13的手机不需要申请通知权限"

    private fun appendGrantedNotice(builder: StringBuilder) {
        builder.apply {
            append("[常驻通知]")
            append("[权限申请]")
            append(">=13的手机，已经具备权限，不需要申请")
        }
    }

    private fun appendDeniedNotice(builder: StringBuilder) {
        builder.apply {
            append("[常驻通知]")
            append("[权限申请]")
            append(">=13的手机，没有权限，准备申请")
        }
    }

    private fun onPermissionResult(
        onResult: ((Boolean, Boolean) -> Unit)?,
        onForeverDenied: (() -> Unit)?,
        allGranted: Boolean,
        granted: List<*>,
        deniedForever: List<*>,
        denied: List<*>,
    ) {
        // One outcome fires per answer. A full grant stores the preference flag, then calls
        // onResult(true, true). A permanent denial calls only onForeverDenied, so onResult is not
        // called. Any other denial gives onResult(false, true).
        if (allGranted) {
            PrefsStore.getInstance().put("key_first_reject_notifications_no_longer", true, true)

            onResult?.invoke(true, true)
        } else {
            if (deniedForever.isNotEmpty()) {
                DebugLog3.logPush { appendForeverDeniedNotice(it) }

                onForeverDenied?.invoke()
            } else {
                DebugLog3.logPush { appendRejectedNotice(it) }

                onResult?.invoke(false, true)
            }
        }
    }

    private fun appendForeverDeniedNotice(builder: StringBuilder) {
        builder.apply {
            append("[常驻通知]")
            append("[权限申请]")
            append(">=13的手机，永久拒绝了通知权限")
        }
    }

    private fun appendRejectedNotice(builder: StringBuilder) {
        builder.apply {
            append("[常驻通知]")
            append("[权限申请]")
            append(">=13的手机，拒绝了通知权限")
        }
    }

    /**
     * Example: on API 33 with the permission missing and a one-time refusal, onGranted(false,
     * true) logs n_permission13, the dialog runs, then onResult(false, true) logs no_permission,
     * and each caller callback runs after its event.
     */
    fun requestPermissionWithCallbacks(
        onGranted: ((Boolean, Boolean) -> Unit)? = null,
        onResult: ((Boolean, Boolean) -> Unit)? = null,
        onForeverDenied: (() -> Unit)? = null,
        extEbk1: Any = "",
    ) {
        requestNotificationPermission(
                onGranted = { isGranted, isRealGrant ->
                    reportPermissionResult(extEbk1, onGranted, isGranted, isRealGrant)
                },
                onResult = { granted, real ->
                    reportPermissionOutcome(extEbk1, onResult, granted, real)
                },
                onForeverDenied = { reportPermissionDenied(extEbk1, onForeverDenied) },
        )
    }

    private fun reportPermissionResult(
        eventType: Any,
        onGranted: ((Boolean, Boolean) -> Unit)?,
        isGranted: Boolean,
        isRealGrant: Boolean,
    ) {
        // Only a missing permission is tracked; the event name separates devices that get a
        // runtime request from older ones.
        if (!isGranted) {
            if (isRealGrant) {
                Analytics.trackEvent("n_permission13", eventType)
            } else {
                Analytics.trackEvent("n_permission", eventType)
            }
        }
        onGranted?.invoke(isGranted, isRealGrant)
    }

    private fun reportPermissionOutcome(
        eventType: Any,
        onResult: ((Boolean, Boolean) -> Unit)?,
        granted: Boolean,
        real: Boolean,
    ) {
        // With real set, the event follows the grant. Without it, only a false grant is tracked,
        // with the fixed payload 1 instead of eventType.
        when {
            real -> {
                if (granted) {
                    Analytics.trackEvent("yes_permission", eventType)
                } else {
                    Analytics.trackEvent("no_permission", eventType)
                }
            }
            !granted -> Analytics.trackEvent("n_permission", 1)
        }
        onResult?.invoke(granted, real)
    }

    private fun reportPermissionDenied(eventType: Any, onForeverDenied: (() -> Unit)?) {
        // A permanent denial is tracked under the same name as an ordinary refusal.
        Analytics.trackEvent("no_permission", eventType)
        onForeverDenied?.invoke()
    }

    /** Asks for the notification permission where the system wants it asked (API 33 and up) and it is missing. */
    fun requestIfNeeded() = requestNotificationPermission()

    /** The main screen's start asks the same. */
    fun init() = requestIfNeeded()

    /**
     * prepare and reset have empty bodies and do not affect the request flow.
     */
    fun prepare(context: Context) {}

    fun reset() {}
}
