/*
 * Draws a fixed-height clickable tile with a small tinted icon above a single-line label, and
 * opens the given URL when the tile is tapped. The tap goes through openUrl, which sends a view
 * intent and quietly does nothing if no installed app can handle it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun TorritorLink(
    @DrawableRes icon: Int,
    label: String,
    url: String,
    modifier: Modifier = Modifier,
) {
    // Read during composition because the click lambda runs later, outside composition, and needs
    // a Context to start the activity.
    val context = LocalContext.current

    // clip comes before clickable, so the press ripple is confined to the theme's medium shape.
    Column(
        modifier = modifier
            .height(64.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable { context.openUrl(url) },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The icon is tinted with the surrounding content color, so it follows the theme the same
        // way the label text does.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LocalContentColor.current),
        )
        // requiredHeight keeps this 4.dp gap even when the parent constraints are tight.
        Spacer(Modifier.requiredHeight(4.dp))
        // Long labels are cut to one line with an ellipsis, so they cannot push the tile past its
        // 64.dp height.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The intent is started only when resolveActivity finds a handler, so a tap with no matching app
 * has no effect.
 */
private fun Context.openUrl(url: String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
