package unnamed

import android.os.Build

/** Device capabilities: the torch can be switched by CameraManager.setTorchMode from Android 6. */
object DeviceChecker {
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
