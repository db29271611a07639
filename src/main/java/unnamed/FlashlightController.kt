/*
 * Switches the device torch through a CameraManager that is fetched lazily from the application
 * context. On first use of the object, the init block stores the first camera id in torchCameraId,
 * and hasFlash, turnTorchOn and turnTorchOff all use that id. Each method catches every exception
 * and falls back quietly, and only CameraAccessException is logged.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

object FlashlightController {
    private val cameraManagerLazy = lazy<CameraManager?> {
        (com.blankj.utilcode.util.Utils.getApp()
            .getSystemService(Context.CAMERA_SERVICE) as? CameraManager)
    }

    val cameraManager: CameraManager?
        get() = cameraManagerLazy.value

    @JvmField
    var torchCameraId: String? = ""

    fun hasFlash(): Boolean {
        try {
            if (cameraManager != null) {
                val hasFlash = cameraManager?.getCameraCharacteristics(torchCameraId!!)?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                // A missing characteristic, or a null manager result, counts as no flash.
                return hasFlash == true
            }
        } catch (e: CameraAccessException) {
            DebugLog3.logChunked("[test]") {
                append("检查闪光灯是否可用失败: " + e.message)
            }
        } catch (_: Exception) {
        }
        return false
    }

    fun turnTorchOn() {
        try {
            if (cameraManager != null) {
                // A null id becomes an empty string here, while the other methods use !!, which
                // throws; the catch-all absorbs either case.
                cameraManager?.setTorchMode(torchCameraId ?: "", true)
            }
        } catch (e: CameraAccessException) {
            DebugLog3.logChunked("[test]") {
                append("打开闪光灯失败: " + e.message)
            }
        } catch (_: Exception) {
        }
    }

    fun turnTorchOff() {
        try {
            if (cameraManager != null) {
                cameraManager?.setTorchMode(torchCameraId!!, false)
            }
        } catch (e: CameraAccessException) {
            DebugLog3.logChunked("[test]") {
                append(e.message)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * This block must stay after the torchCameraId initializer, because initializers run in order
     * and moving it earlier would let the "" default overwrite the found id.
     */
    init {
        try {
            // An empty id list makes get(0) throw; the catch-all then leaves the empty default in
            // place.
            torchCameraId = cameraManager?.getCameraIdList()?.get(0) ?: ""
        } catch (e: CameraAccessException) {
            DebugLog3.logChunked("[test]") {
                append(e.message)
            }
        } catch (_: Exception) {
        }
    }
}
