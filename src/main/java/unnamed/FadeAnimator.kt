/*
 * Builds fade-in animators that move a view's alpha from startAlpha to fully opaque over
 * durationMillis at a constant rate.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimator(
    private val durationMillis: Long = 300L,
    private val startAlpha: Float = 0f
) : AnimatorProvider {

    /**
     * One interpolator shared by every animator this instance creates.
     */
    private val interpolator = LinearInterpolator()

    /**
     * Each call returns a new, unstarted animator; the caller starts it.
     */
    override fun createAnimator(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = durationMillis
            setInterpolator(this@FadeAnimator.interpolator)
        }
    }

    companion object
}
