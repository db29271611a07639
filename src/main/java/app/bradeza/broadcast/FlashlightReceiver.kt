/*
 * Toggles the device torch on each received broadcast, or shows a short toast when
 * FlashlightController reports no flash. The on/off state lives in the companion object, so it
 * outlasts any single receiver instance, while the CameraManager comes lazily from the application
 * context.
 */
package app.bradeza.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import unnamed.DeviceChecker
import unnamed.EventTracker
import unnamed.FlashlightController
import unnamed.StringIds

class FlashlightReceiver : BroadcastReceiver() {

    /**
     * Must stay declared above cameraId, whose initializer reads it through getCameraManager()
     * during construction.
     */
    private val manager: CameraManager by lazy { loadCameraManager() }

    // First camera that reports an available flash unit
    private var cameraId = getCameraManager().cameraIdList.firstOrNull { id ->
        getCameraManager().getCameraCharacteristics(id)[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true
    }

    companion object {
        private var flashOn = false
        private fun loadCameraManager() = Utils.getApp().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    fun getCameraManager() = manager
    private fun toggleFlashlight(context: Context) {

        try {
            // When DeviceChecker.isSupported() is false, the method returns before flashOn
            // changes, so the stored state and the torch both stay as they were.
            if (!flashOn) {
                if (!DeviceChecker.isSupported())
                    return
                flashOn = true
                FlashlightController.turnTorchOn()
            } else {
                if (!DeviceChecker.isSupported())
                    return
                flashOn = false
                FlashlightController.turnTorchOff()
            }
        } catch (e: Exception) {
            EventTracker.trackEvent(Utils.getApp(), "switch_flashlight_exception")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        if (FlashlightController.hasFlash()) {
            toggleFlashlight(context)
        } else {
            ToastUtils.showShort(context.getString(StringIds.noFlashToast()))
        }
    }

}
