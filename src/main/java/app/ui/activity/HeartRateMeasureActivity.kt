/*
 * Measures a pulse from camera frames while the torch lights a fingertip. The start button calls
 * startMeasure, which opens the camera and attaches a preview callback. Each frame goes to
 * onFrame, which adds one mean-red sample with its timestamp, then refreshes the progress and a
 * running bpm. When MEASURE_MILLIS has passed, finishMeasure computes the final bpm, releases the
 * camera and hands the value on. A non-null camera means a measurement is running. The
 * surfaceReady flag lets the preview display attach whether the camera or the surface comes first.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.os.SystemClock
import android.view.SurfaceHolder
import app.client.main.base.ui.BaseBindingActivity
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreActivityMeasureBinding
import unnamed.Analytics
import unnamed.StatusBarHelper
import unnamed.setDebouncedClickListener

/**
 * Heart-rate measurement: the camera previews with the torch on under a fingertip, and the pulse
 * is the beat of the frames' red brightness over the measuring time. The value goes to
 * SaveHeartRecordActivity as KEY_HEART_MEASURE_VALUE.
 */
class HeartRateMeasureActivity : BaseBindingActivity<CoreActivityMeasureBinding>() {

    companion object {
        /**
         * Length of one measurement in milliseconds; progress is elapsed * 100 / MEASURE_MILLIS,
         * so 7 500 ms shows 50%.
         */
        const val MEASURE_MILLIS = 15_000L

        fun start(context: Context) {
            context.startActivity(Intent(context, HeartRateMeasureActivity::class.java))
        }
    }

    /**
     * Non-null only between startMeasure and stopCamera, which also makes repeated start taps do
     * nothing.
     */
    private var camera: Camera? = null
    private var surfaceReady = false
    private var startTime = 0L
    /**
     * Filled in step with reds by onFrame, so times[i] is the uptime at which reds[i] was sampled.
     */
    private val times = ArrayList<Long>()
    private val reds = ArrayList<Double>()

    override fun initBinding() = CoreActivityMeasureBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setupStatusBar(this, binding.tvTitle)
        Analytics.track("s_measure")
        binding.idPreview.holder.addCallback(SurfaceCallback())
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.ivHowToMeasure.setDebouncedClickListener {
            MeasureExplainActivity.start(this, Bundle().apply {
                putString("EXT_KET_2", "2")
                putBoolean("KEY_FROM_MEASURE", true)
            })
        }
        binding.tvHeartStart.setDebouncedClickListener { startMeasure() }
    }

    private fun startMeasure() {
        if (camera != null) return
        Analytics.track("c_measure")
        times.clear()
        reds.clear()
        startTime = SystemClock.uptimeMillis()
        showProgress(0, 0)
        // Camera.open() returns null when there is no back-facing camera; the lists are already
        // cleared and the progress reset at that point.
        val cam = Camera.open() ?: return
        camera = cam
        val params = cam.parameters
        params.flashMode = Camera.Parameters.FLASH_MODE_TORCH
        cam.parameters = params
        // If the surface does not exist yet, SurfaceCallback.surfaceCreated attaches it once it
        // does.
        if (surfaceReady) cam.setPreviewDisplay(binding.idPreview.holder)
        cam.setPreviewCallback { data, c -> onFrame(data, c.parameters.previewSize) }
        cam.startPreview()
    }

    /** Mean red of an NV21 frame (R = Y + 1.402 (V - 128)), over a grid of pixels. */
    private fun onFrame(data: ByteArray, size: Camera.Size) {
        val w = size.width
        val h = size.height
        var sum = 0.0
        var n = 0
        // Samples every 8th row and column, so a 640x480 frame gives 80 * 60 = 4 800 samples.
        for (y in 0 until h step 8) {
            for (x in 0 until w step 8) {
                val luma = data[y * w + x].toInt() and 0xff
                // In NV21 the w*h luma bytes are followed by interleaved V/U pairs at half
                // vertical resolution; row y/2 and x rounded down to even picks the V byte.
                val v = data[w * h + (y / 2) * w + (x and 1.inv())].toInt() and 0xff
                sum += (luma + 1.402 * (v - 128)).coerceIn(0.0, 255.0)
                n++
            }
        }
        val now = SystemClock.uptimeMillis()
        times.add(now)
        reds.add(sum / n)
        val elapsed = now - startTime
        // The bpm is recomputed over all samples so far, so the shown value settles as more beats
        // arrive.
        showProgress((elapsed * 100 / MEASURE_MILLIS).toInt().coerceAtMost(100), bpm())
        if (elapsed >= MEASURE_MILLIS) finishMeasure()
    }

    /** Beats per minute from the times the red brightness rises through its mean. */
    private fun bpm(): Int {
        if (reds.size < 2) return 0
        val mean = reds.average()
        val beats = ArrayList<Long>()
        for (i in 1 until reds.size) {
            // A beat is counted at each sample where the red rises from below the overall mean to
            // at or above it.
            if (reds[i - 1] < mean && reds[i] >= mean) beats.add(times[i])
        }
        if (beats.size < 2) return 0
        // The first and last crossings bound (beats - 1) intervals, e.g. 11 crossings over 9 000
        // ms give round(10 * 60 000 / 9 000) = 67.
        return Math.round((beats.size - 1) * 60_000.0 / (beats.last() - beats.first())).toInt()
    }

    private fun showProgress(percent: Int, bpm: Int) {
        binding.tvMeasureProgress.text = "$percent%"
        binding.tvHeartRateValue.text = bpm.toString()
    }

    private fun finishMeasure() {
        // Computed before stopCamera, from every sample this run collected.
        val value = bpm()
        stopCamera()
        Analytics.track("measure_done")
        SaveHeartRecordActivity.launch(this, Bundle().apply { putInt("KEY_HEART_MEASURE_VALUE", value) })
        finish()
    }

    private fun stopCamera() {
        camera?.run {
            // The callback is cleared before stop and release, so no frame reaches onFrame after
            // the camera is gone; a null camera lets startMeasure run again.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen abandons a running measurement; a new start clears the lists and
        // begins again.
        stopCamera()
    }

    /**
     * The preview goes to the surface once it exists.
     */
    inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceReady = true
            camera?.setPreviewDisplay(holder)
        }
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            surfaceReady = false
        }
    }
}
