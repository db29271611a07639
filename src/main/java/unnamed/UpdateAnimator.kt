package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/** Endless rotation of refresh icons, one animator per view, kept until stopped or released. */
object UpdateAnimator {
    private val animators = HashMap<View, ObjectAnimator>()

    fun rotate(view: View, duration: Long): ObjectAnimator {
        stop(view)
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        animators[view] = animator
        animator.start()
        return animator
    }

    fun spin(view: View, duration: Int): ObjectAnimator = rotate(view, duration.toLong())

    fun stop(view: View) {
        animators.remove(view)?.cancel()
    }

    fun reset(view: View) {
        stop(view)
        view.rotation = 0f
    }

    fun release() {
        animators.values.forEach { it.cancel() }
        animators.clear()
    }
}
