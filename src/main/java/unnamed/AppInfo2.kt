package unnamed

import android.graphics.Bitmap

/** An app as the launcher's app pickers list it: its label and icon. */
class AppInfo2(val label: String, val icon: Bitmap)
