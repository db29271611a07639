/*
 * Converts a ColorValue to a Compose Color through its integer color form.
 */
package unnamed

import androidx.compose.ui.graphics.Color

fun ColorValue.toComposeColor(): Color = Color(toColorInt())
