package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

/** The NavController of the launcher's settings screens, provided where their NavHost is built. */
val LocalNavController = staticCompositionLocalOf<NavController> {
    error("CompositionLocal LocalNavController not present")
}
