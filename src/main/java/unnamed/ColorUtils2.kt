package unnamed

import androidx.compose.ui.graphics.Color

fun ColorValue2.toComposeColor(): Color = Color(ColorConversions2.toColorInt(this))
