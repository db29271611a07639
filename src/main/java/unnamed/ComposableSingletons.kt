/*
 * Holds one composable lambda that renders ExpandableContent during animated visibility.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        ExpandableContent()
    }
}
