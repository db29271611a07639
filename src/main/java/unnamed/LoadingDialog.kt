/*
 * Shows a modal, transparent dialog with an image spinning about its centre, and reports one of
 * three outcomes to callbacks. The caller calls show, then ends the dialog with succeed, fail or
 * dismiss. succeed and fail clear the dismiss callback before dismissing, so only their own
 * callback runs. show makes the dialog non-cancelable and starts a timer that later lets the user
 * cancel it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

class LoadingDialog(context: Context) : Dialog(context) {
    companion object {
        const val RESULT_DISMISSED = 0
        const val RESULT_FAILED = 1
        const val RESULT_SUCCEEDED = 2
    }

    private val spinAnimation: RotateAnimation
    /**
     * After 3000 ms the dialog becomes cancelable by back press or outside touch; it is not
     * dismissed automatically.
     */
    private val timeoutMillis = 3000L
    private var timer: CountDownTimer? = null
    private var spinner: ImageView? = null
    private var failureCallback: ((result: Int) -> Unit)? = null
    private var successCallback: ((result: Int) -> Unit)? = null
    private var dismissCallback: ((result: Int) -> Unit)? = null

    init {
        // A full turn pivoting at half width and half height, one second per turn, repeating
        // forever at constant speed.
        spinAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        spinAnimation.duration = 1000
        spinAnimation.interpolator = LinearInterpolator()
        spinAnimation.repeatCount = Animation.INFINITE
    }

    /**
     * Unwraps ContextWrapper layers to reach the hosting Activity, or null if there is none.
     */
    private tailrec fun findActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    fun setDismissCallback(callback: (result: Int) -> Unit) {
        dismissCallback = callback
    }

    fun setSuccessCallback(callback: (result: Int) -> Unit) {
        this.successCallback = callback
    }

    fun setFailureCallback(callback: (result: Int) -> Unit) {
        failureCallback = callback
    }

    override fun dismiss() {
        spinner?.clearAnimation()

        val activity = findActivity(context)
        when {
            // Skips the window dismiss when the host activity is finishing or destroyed; any
            // exception from super.dismiss is swallowed.
            activity?.isFinishing == true -> {}
            activity?.isDestroyed == true -> {}
            else -> runCatching { super.dismiss() }
        }

        // The dismiss callback fires at most once, because all three callbacks are cleared before
        // it runs, so a later succeed or fail then reports nothing.
        dismissCallback?.let {
            successCallback = null
            failureCallback = null
            dismissCallback = null
            it(RESULT_DISMISSED)
        }

        timer?.let {
            it.cancel()
            timer = null
        }
    }

    fun succeed() {
        dismissCallback = null
        dismiss()
        // Because dismissCallback was nulled first, dismiss leaves successCallback in place, so it
        // is still there to be called here.
        successCallback?.let { it(RESULT_SUCCEEDED) }
    }

    fun fail() {
        dismissCallback = null
        dismiss()
        failureCallback?.let { it(RESULT_FAILED) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val root = RelativeLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
        }

        // 70 dp is converted to pixels, so the spinner keeps the same physical size across screen
        // densities.
        val spinnerSize = DimensionUtil.dpToPxInt(70)

        val spinner = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(spinnerSize, spinnerSize)

            val id = ResourceLookup.getResourceId(
                context,
                StringDecoder2.decode(byteArrayOf(97,-116,4,96,-117,-7,123,-45,121),byteArrayOf(25,-32,104,9,-24,-108,30,-76)),StringDecoder2.decode(byteArrayOf(-109,55,-10,74,6,-1,-16,-65),byteArrayOf(-10,100,-45,44,101,-86,-100,-23))
            )
            // Only a positive resource id is applied; otherwise the ImageView stays empty.
            if (id > 0) {
                setImageResource(id)
            }
        }
        this@LoadingDialog.spinner = spinner

        root.addView(spinner)
        setContentView(root)

        spinner.startAnimation(spinAnimation)
    }

    override fun show() {
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        // The spinner exists only after onCreate, so on the first show this is a no-op and
        // onCreate starts the animation; on later shows this restarts it.
        spinner?.startAnimation(spinAnimation)
        super.show()

        // Cancelling any earlier timer means repeated show calls leave a single running timer;
        // onTick is empty because only the finish matters.
        timer?.cancel()
        timer = object : CountDownTimer(timeoutMillis, timeoutMillis) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                this@LoadingDialog.setCancelable(true)
                this@LoadingDialog.setCanceledOnTouchOutside(true)
            }
        }
        timer?.start()
    }
}
