/*
 * Compose building blocks for one app row. AppItem unpacks an AppInfo2 into a label and an icon
 * bitmap and passes the app back on click. AppItemRow turns the bitmap into a 30dp image and makes
 * the whole row clickable. AppItemLayout puts the label in the title of a PreferenceSurface.Entry
 * and places optional trailing content before the icon in its end action. AppItemPlaceholder feeds
 * the same layout from PlaceholderContent slots.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp

@Composable
fun AppItem(
    app: AppInfo2,
    onClick: (AppInfo2) -> Unit,
    trailing: @Composable (() -> Unit)? = null
) {
    AppItemRow(
        label = app.label,
        icon = app.icon,
        onClick = { onClick.invoke(app) },
        trailing = trailing
    )
}

@Composable
fun AppItemRow(
    label: String,
    icon: Bitmap,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable (() -> Unit)? = null
) {
    AppItemLayout(
        icon = {
            Image(
                bitmap = icon.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
        },
        label = { Text(label) },
        modifier = modifier.clickable(onClick = onClick),
        trailing = trailing
    )
}

@Composable
fun AppItemLayout(
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable (() -> Unit)? = null
) {
    PreferenceSurface.Entry(
        title = label,
        modifier = modifier,
        startActionEnd = 12.dp,
        endAction = {
            if (trailing != null) {
                trailing()
                Spacer(modifier = Modifier.requiredWidth(16.dp))
            }
            icon()
        }
    )
}

@Composable
fun AppItemPlaceholder(
    modifier: Modifier = Modifier,
    trailing: @Composable (() -> Unit)? = null
) {
    AppItemLayout(
        icon = PlaceholderContent.icon,
        label = PlaceholderContent.label,
        modifier = modifier,
        trailing = trailing
    )
}
