package unnamed

import android.content.Intent
import android.net.Uri

/** An intent that opens this URI in the app that handles it. */
fun Uri.toViewIntent(): Intent = Intent(Intent.ACTION_VIEW, this)
