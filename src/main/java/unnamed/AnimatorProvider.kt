package unnamed

import android.animation.Animator
import android.view.View

/** Builds the animator with which an ad view appears. */
interface AnimatorProvider {
    fun createAnimator(view: View): Animator
}
