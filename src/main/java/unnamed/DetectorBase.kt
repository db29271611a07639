package unnamed

import android.graphics.Bitmap
import android.util.Log

/** A check whether an ad creative's image is blank; keeps the last measured ratio and verdict. */
abstract class DetectorBase(val algorithmParams: AlgorithmParams) {
    var lastRatio: Float = 0f
        private set
    var lastResult: Boolean = false
        private set

    abstract fun isBlankImage(bitmap: Bitmap): Boolean

    protected fun reportResult(ratio: Float, isBlank: Boolean) {
        lastRatio = ratio
        lastResult = isBlank
        Log.d("CreativeCheck", "${javaClass.simpleName}: ratio=$ratio blank=$isBlank")
    }
}

/** A check whether an ad creative's image is blurry; keeps the last measured density and verdict. */
abstract class BlurDetector(val params: AlgorithmParams) {
    var lastDensity: Float? = null
        private set
    var lastResult: Boolean? = null
        private set

    abstract fun detect(image: Bitmap): Boolean?

    protected fun record(density: Float?, isBlurry: Boolean?) {
        lastDensity = density
        lastResult = isBlurry
        Log.d("CreativeCheck", "${javaClass.simpleName}: density=$density blurry=$isBlurry")
    }
}
