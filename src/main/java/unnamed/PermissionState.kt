package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PermissionState(
    private val permission: String,
    private val context: Context,
    private val activity: Activity
) : PermissionStatusProvider {

    override val status: b77
        get() = _status.value

    override fun request() {
        launcher?.launch(getPermission()) ?: throw IllegalStateException(
            "ActivityResultLauncher cannot be null"
        )
    }

    fun getPermission(): String = permission
    private var launcher: ActivityResultLauncher<String>? = null
    private val _status: MutableState<b77> =
        mutableStateOf(getPermissionStatus())

    fun getPermissionStatus(): b77 {
        return if (PermissionUtils.isPermissionGranted(context, getPermission())) {
            b77.b
        } else {
            b77.a(
                PermissionUtils.shouldShowRationale(activity, getPermission())
            )
        }
    }

    fun refreshPermissionStatus() {
        _status.value = getPermissionStatus()
    }

    fun setLauncher(launcher: ActivityResultLauncher<String>?) {
        this.launcher = launcher
    }

    fun updatePermissionStatus(permissionStatus: b77) {
        _status.value = permissionStatus
    }
}
