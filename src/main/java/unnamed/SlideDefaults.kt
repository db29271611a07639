package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Defaults of the shared-axis slide transitions. */
object SlideDefaults {
    /** How far a page slides in or out (Material motion's shared-axis distance). */
    fun distance(): Dp = 30.dp
}
