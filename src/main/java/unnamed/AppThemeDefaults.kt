package unnamed

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The launcher settings' type scale: Material 3's. */
@Composable
fun appTypography(): Typography = Typography()

/** The launcher settings' corner shapes: Material 3's. */
@Composable
fun appShapes(): Shapes = Shapes()
