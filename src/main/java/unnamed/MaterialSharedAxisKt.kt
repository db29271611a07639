/*
 * Builds horizontal shared-axis transitions for Compose. Both directions slide for the full
 * duration with FastOutSlowInEasing, while the fades split that time. The exit fades out during
 * the first 35 percent, and the enter fades in only after that delay, so outgoing content is gone
 * before incoming content appears. rememberSlideDistance turns a Dp distance into pixels for the
 * current density.
 */
package unnamed

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * At 300 ms, exitDelay is 105 and enterDelay is 195, so the fade-in runs from 105 to 300 ms.
 */
fun enterDelay(durationMillis: Int) = durationMillis - exitDelay(durationMillis)
/**
 * toInt truncates, so 100 ms gives 35.
 */
fun exitDelay(durationMillis: Int) = (durationMillis * 0.35f).toInt()
/**
 * Forward motion enters from a positive offset, to the right, and exits toward a negative one;
 * backward motion mirrors both, and the full-width lambda argument is ignored.
 */
fun horizontalEnter(isForwardMotion: Boolean, slideDistance: Int, durationMillis: Int = 300) =
    slideInHorizontally(
        animationSpec = tween(durationMillis = durationMillis, easing = FastOutSlowInEasing)
    ) { if (isForwardMotion) slideDistance else -slideDistance } +
        fadeIn(
            animationSpec = tween(
                durationMillis = enterDelay(durationMillis),
                delayMillis = exitDelay(durationMillis),
                easing = LinearOutSlowInEasing
            )
        )

fun horizontalExit(isForwardMotion: Boolean, slideDistance: Int, durationMillis: Int = 300) =
    slideOutHorizontally(
        animationSpec = tween(durationMillis = durationMillis, easing = FastOutSlowInEasing)
    ) { if (isForwardMotion) -slideDistance else slideDistance } +
        fadeOut(
            animationSpec = tween(
                durationMillis = exitDelay(durationMillis),
                easing = FastOutLinearInEasing
            )
        )

@Composable
fun rememberSlideDistance(distance: Dp = SlideDefaults.distance()): Int {
    val density = LocalDensity.current

    // Recomputed only when density or distance changes.
    return remember(density, distance) {
        with(density) { distance.roundToPx() }
    }
}
