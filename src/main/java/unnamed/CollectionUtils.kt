package unnamed

import android.content.Context

/** Small collection and unit helpers of the ad rendering layer. */
object CollectionUtils {
    fun <T : KeyProvider> findByKey(values: Array<T>, key: String?): T? = values.findByKey(key)

    fun dpToPx(context: Context, dp: Number?): Int =
        Math.round((dp?.toFloat() ?: 0f) * context.resources.displayMetrics.density)

    fun nonEmptyOrNull(value: String?): String? = if (value.isNullOrEmpty()) null else value

    fun <K, V> putAll(target: MutableMap<K, V>, source: Map<K, V>?) {
        if (source != null) target.putAll(source)
    }
}
