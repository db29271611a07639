/*
 * Holds one runtime permission's status in Compose state, so anything reading status recomposes
 * when it changes. The status is computed at construction from the grant check and the activity's
 * rationale flag. refreshPermissionStatus replaces it by querying again, and
 * updatePermissionStatus replaces it with a given value. setLauncher must be called before
 * launchPermissionRequest, which otherwise throws.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.PermissionState as PermissionStatusProvider

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionState(
    override val permission: String,
    private val context: Context,
    private val activity: Activity
) : PermissionStatusProvider {

    override val status: PermissionStatus
        get() = _status.value

    override fun launchPermissionRequest() {
        launcher?.launch(permission) ?: throw IllegalStateException(
            "ActivityResultLauncher cannot be null"
        )
    }

    private var launcher: ActivityResultLauncher<String>? = null
    /**
     * Initialised in declaration order after launcher; getPermissionStatus needs only context,
     * activity and permission, which the constructor has already set.
     */
    private val _status: MutableState<PermissionStatus> =
        mutableStateOf(getPermissionStatus())

    fun getPermissionStatus(): PermissionStatus {
        return if (PermissionUtils.isPermissionGranted(context, permission)) {
            PermissionStatus.Granted
        } else {
            // Denied carries the rationale flag reported for this permission by the activity.
            PermissionStatus.Denied(
                PermissionUtils.shouldShowRationale(activity, permission)
            )
        }
    }

    fun refreshPermissionStatus() {
        _status.value = getPermissionStatus()
    }

    fun setLauncher(launcher: ActivityResultLauncher<String>?) {
        this.launcher = launcher
    }

    fun updatePermissionStatus(permissionStatus: PermissionStatus) {
        _status.value = permissionStatus
    }
}
