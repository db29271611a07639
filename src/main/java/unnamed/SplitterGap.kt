/*
 * Pairs a gap's orientation with its bounding rectangle, both read-only.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Rect

class SplitterGap(val gapOrientation: Orientation, val gapBounds: Rect)
