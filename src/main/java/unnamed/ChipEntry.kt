package unnamed

import androidx.compose.runtime.Composable

/** One choice of a list preference: the value stored and its label. */
class ChipEntry<T>(val key: T, val label: @Composable () -> String)
