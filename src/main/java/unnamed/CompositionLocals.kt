package unnamed

import androidx.compose.runtime.compositionLocalOf

/** Values that the launcher's settings pages hand down to their rows. */
object CompositionLocals {
    /** True while a page's rows are shown disabled. */
    val localPreferencesDisabled = compositionLocalOf { false }
}
