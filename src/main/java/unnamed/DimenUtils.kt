package unnamed

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DimenUtils {
    fun getDimen(id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)
    fun getDimensionPx(id: Int): Int = getDimen(id)
    fun show(view: View) = view.show()
    fun hide(view: View) = view.hide()

    /** Two digits, zero-padded: 5 gives "05". */
    fun formatTwoDigits(value: Int): String = String.format(Locale.US, "%02d", value)
    fun pad(value: Int): String = formatTwoDigits(value)
}

object ResGetter {
    fun getStringRes(id: Int): String = Utils.getApp().getString(id)
}

fun resString(id: Int): String = Utils.getApp().getString(id)

fun dimenPx(id: Int): Int = DimenUtils.getDimen(id)

/** Density-independent pixels to pixels. */
fun Int.dp(): Int = DimensionUtil.dpToPxInt(this)

fun isTrue(value: Int): Boolean = value == 1

/** Resource ids looked up by name, for texts numbered by a level ("heart_result2"). */
object ResourceIdResolver {
    fun resolve(name: String): Int = resolve(Utils.getApp(), name)
    fun resolve(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "string", context.packageName)
    fun stringIdOf(name: String): Int = resolve(name)
    fun getStringId(name: String): Int = resolve(name)
}

object DateFormatter {
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    fun format(millis: Long, pattern: String): String = format(Date(millis), pattern)

    /** Time from [millis] to now, in units of [unit] ms (negative for a time to come). */
    fun minutesSince(millis: Long, unit: Int): Long = TimeUtils.getTimeSpanByNow(millis, unit)
}
