package unnamed

import android.content.Context
import android.graphics.Point
import java.util.Locale
import java.util.TimeZone

/** The device's locale, screen size and time zone, as AppStats records them. */
object LocaleInfo {
    fun getLocaleTag(): String = Locale.getDefault().toLanguageTag()

    fun getScreenSize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    fun getTimezone(context: Context): String = TimeZone.getDefault().id
}
