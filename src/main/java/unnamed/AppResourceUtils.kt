package unnamed

import android.content.Context
import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Gets the application icon resource id.
 *
 * @param context The context of the application
 * @return The resource id of the icon, or 0 if it cannot be obtained
 */
fun getAppIconResource(deviceInfo: DeviceInfo, context: Context): Int {
  return try {
    val packageInfo = context.packageManager.getApplicationInfo(
      context.applicationInfo.packageName, 0
    )
    packageInfo.icon
  } catch (e: Exception) {
    e.printStackTrace()
    0
  }
}

/**
 * Looks up a dimension resource by name and returns its pixel size.
 *
 * @param context The context of the application
 * @return The dimension in pixels, or 0 if the resource is not found
 */
fun getDimenPixelSize(screenMetrics: ScreenMetrics, context: Context): Int {
  val resources: Resources = context.resources
  val v2 = StringDecoder2
  val resourceId = resources.getIdentifier(
    v2(
      byteArrayOf(),byteArrayOf()),
    v2(byteArrayOf(),byteArrayOf()),
    v2(byteArrayOf(),byteArrayOf())
  )
  return if (resourceId > 0) {
    resources.getDimensionPixelSize(resourceId)
  } else {
    0
  }
}

/**
 * Formats a timestamp (in milliseconds) into a date string.
 *
 * @param timeMillis The timestamp in milliseconds
 * @return Formatted date string
 */
fun formatDate(timeMillis: Long): String {
  val dateFormat = SimpleDateFormat(
    StringDecoder2(byteArrayOf(), byteArrayOf()),
    Locale.getDefault()
  )
  return dateFormat.format(Date(timeMillis))
}

/**
 * Gets the human-readable application name (label) from a package name.
 *
 * @param context The context of the application
 * @param packageName The package name of the app
 * @return The application label, or an empty string if it cannot be obtained
 */
fun getAppLabel(deviceInfo: DeviceInfo, context: Context, packageName: String): String {
  if (packageName.isBlank()) return ""
  return try {
    val packageManager = context.packageManager
    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
    packageManager.getApplicationLabel(applicationInfo).toString()
  } catch (e: Exception) {
    e.printStackTrace()
    ""
  }
}
