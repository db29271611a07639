/*
 * Turns vertical swipes on the launcher's home screen into swipe-up or swipe-down calls on the
 * GestureController. Preference flows, collected on the launcher's lifecycle scope, decide which
 * directions the BothAxesSwipeDetector listens for. Touches are only intercepted while the
 * launcher is in its normal state with no floating view open. During a drag, each event's vertical
 * step becomes a low-pass-filtered velocity. The first time its magnitude passes a limit, one
 * action fires, and the remaining drag events are swallowed until the next drag start resets the
 * state.
 */
package unnamed

import android.graphics.PointF
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import app.torritor.TorritorLauncher
import com.android.launcher3.AbstractFloatingView
import com.android.launcher3.LauncherState
import com.android.launcher3.Utilities
import com.android.launcher3.touch.BothAxesSwipeDetector
import com.android.launcher3.util.TouchController
import kotlin.math.abs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SwipeGestureController(
    private val launcher: TorritorLauncher,
    private val gestureController: GestureController,
) : TouchController, BothAxesSwipeDetector.Listener {

    private val preferences = AppPreferences.getInstance(launcher)
    private val swipeDetector = BothAxesSwipeDetector(launcher, this)

    private var swipeUpEnabled = false
    private var swipeDownEnabled = false
    private var isIgnoringTouch = false
    private var lastEventTime = 0L
    private var smoothedVelocity = 0f
    private var lastDisplacementY = 0f
    private var hasTriggeredSwipe = false

    init {
        // launchIn does not suspend, so both collectors run side by side and stop when the
        // lifecycle scope is cancelled; a direction counts as enabled whenever the emitted config
        // differs from the preference's value.
        launcher.lifecycleScope.launch {
            preferences.swipeUpConfig.get()
                .onEach { config ->
                    swipeUpEnabled = config != preferences.swipeUpConfig.value
                }
                .launchIn(this)
            preferences.swipeDownConfig.get()
                .onEach { config ->
                    swipeDownEnabled = config != preferences.swipeDownConfig.value
                }
                .launchIn(this)
        }
    }

    // Smoothing factor of a low-pass filter for the given time step
    private fun dampenVelocity(velocity: Float): Float {
        // With a 16 ms step the factor is about 0.50; longer steps push it toward 1, so the newest
        // sample dominates.
        return velocity / (velocity + 15.915494f)
    }

    private fun updateSmoothedVelocity(deltaY: Float, eventTime: Long): Float {
        // Reads the previous event time and stores the new one in one step; the velocity is in
        // pixels per millisecond, and a non-positive step yields 0.
        val dt = eventTime - lastEventTime.let { lastEventTime = eventTime; it }
        val instantVelocity = if (dt > 0) deltaY / dt else 0f
        // A near-zero smoothed velocity is replaced outright; otherwise the value blends toward
        // the new sample, e.g. smoothed 1.0, sample 3.0 and factor 0.5 give 2.0.
        val result = if (Math.abs(smoothedVelocity) < 0.001f) {
            instantVelocity
        } else {
            Utilities.mapRange(dampenVelocity(dt.toFloat()), smoothedVelocity, instantVelocity)
        }
        smoothedVelocity = result
        return result
    }

    private fun isGestureStartAllowed(event: MotionEvent): Boolean {
        // Touches carrying this edge flag bit are refused before any launcher state is checked.
        if (event.edgeFlags and 0x100 != 0) return false
        return AbstractFloatingView.getTopOpenView(launcher) == null &&
            launcher.isInState(LauncherState.NORMAL)
    }

    /**
     * With neither direction enabled the flags are 0 and the detector reacts to no direction.
     */
    private fun getDetectableScrollFlags(): Int {
        var flags = 0
        if (swipeUpEnabled) flags = flags or BothAxesSwipeDetector.DIRECTION_UP
        if (swipeDownEnabled) flags = flags or BothAxesSwipeDetector.DIRECTION_DOWN
        return flags
    }

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The decision to ignore is made once per gesture on the down event, and the scroll
        // directions are refreshed there, so preference changes take effect from the next touch.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            isIgnoringTouch = !isGestureStartAllowed(ev)
            if (isIgnoringTouch) return false
            swipeDetector.setDetectableScrollConditions(getDetectableScrollFlags(), false)
        }
        if (isIgnoringTouch) return false
        // Events are fed to the detector while intercepting, and the gesture is only claimed once
        // the detector is dragging or settling.
        onControllerTouchEvent(ev)
        return swipeDetector.isDraggingOrSettling()
    }

    override fun onControllerTouchEvent(ev: MotionEvent): Boolean {
        return swipeDetector.onTouchEvent(ev)
    }

    override fun onDrag(displacement: PointF, ev: MotionEvent): Boolean {
        if (hasTriggeredSwipe) return true
        // The displacement is cumulative from the drag start, so subtracting the previous value
        // gives this event's step.
        val deltaY = displacement.y - lastDisplacementY
        lastDisplacementY = displacement.y
        val velocity = updateSmoothedVelocity(deltaY, ev.eventTime)
        // Negative y is upward on screen; e.g. 40 px up within 16 ms gives -2.5, which passes the
        // limit and triggers a swipe up.
        if (abs(velocity) > 2.25f) {
            hasTriggeredSwipe = true
            if (velocity < 0f) {
                gestureController.onSwipeUp()
            } else {
                gestureController.onSwipeDown()
            }
        }
        return true
    }

    override fun onDragEnd(velocity: PointF) {
        // Lets the detector finish its scroll state when the drag ends.
        swipeDetector.finishedScrolling()
    }

    override fun onDragStart(start: Boolean) {
        // Resets the per-drag state so each new drag can fire once and measures its displacement
        // from zero.
        hasTriggeredSwipe = false
        lastDisplacementY = 0f
    }
}
