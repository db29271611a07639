/*
 * Kotlin extension and top-level helpers for views and text: click throttling through
 * DebouncedClickListener, color lookup and parsing, time and date conversion, visibility toggling,
 * and coloring substituted text. The two highlight builders share one algorithm: format the
 * template with String.format, then walk each "%s" in the unformatted template and shift its
 * position by the accumulated length difference of earlier replacements to place a
 * ForegroundColorSpan over the inserted text.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Each call installs a new listener that forwards only clicks DebouncedClickListener lets through,
 * using fixable and enableMillis.
 */
fun View.setThrottledClickListener(fixable: Boolean = false, enableMillis: Long = 1000L, listener: View.OnClickListener) {
    this.setOnClickListener(object : DebouncedClickListener(fixable, enableMillis) {
        override fun onDebouncedClick(v: View) {
            listener.onClick(v)
        }
    })
}

/**
 * Every view gets its own DebouncedClickListener instance, so throttling is tracked per view while
 * all share one listener.
 */
fun List<View>.setThrottledClickListeners(fixable: Boolean = false, enableMillis: Long = 1000L, listener: View.OnClickListener) {
    forEach { view ->
        view.setOnClickListener(object : DebouncedClickListener(fixable, enableMillis) {
            override fun onDebouncedClick(v: View) {
                listener.onClick(v)
            }
        })
    }
}

/**
 * Resolves against the application context from Utils, so no view or activity is needed.
 */
fun getColorById(colorResId: Int): Int {
    return ContextCompat.getColor(Utils.getApp(), colorResId)
}

/**
 * Only strings starting with "#" and 4, 7 or 9 characters long reach toColorInt; anything else
 * yields opaque white.
 */
fun String.parseColorOrWhite(): Int =
    if (startsWith("#") && (length == 7 || length == 4 || length == 9)) this.toColorInt()
    else "#FFFFFF".toColorInt()

/**
 * Unit 1000 makes the span whole seconds, and abs makes past and future timestamps give the same
 * result.
 */
fun Long.elapsedSeconds(): Long {
    return abs(TimeUtils.getTimeSpan(System.currentTimeMillis(), this, 1000))//取绝对值
}

/**
 * 显示 View，设置为可见
 */
fun View.show(): View = apply { this.visibility = View.VISIBLE }

/**
 * 隐藏 View，设置为 GONE（既不可见也不占位）
 */
fun View.hide(): View = apply { this.visibility = View.GONE }

fun Long.formatDate(): String {
    // More than 10 digits is read as milliseconds, otherwise as seconds; for example 1700000000
    // has 10 digits and is multiplied by 1000.
    val date = Date(if (this.toString().length > 10) {
        this //毫秒
    } else {
        this * 1000
    })
    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    sdf.timeZone = TimeZone.getDefault()
    return sdf.format(date)
}


/**
 * 格式化文本并对每个 %s 的替换内容着色后赋给 TextView
 * @param originalText 含 %s 占位符的格式字符串（例：XXX departed from %s）
 * @param placeholders 需要替换的字符列表
 * @param highlightColors 替换字符对应的颜色；颜色不足时沿用上一个颜色（或默认颜色）
 * @param default 默认颜色
 */
fun TextView.setHighlightedText(originalText: String, placeholders: List<String>, highlightColors: List<Int>, default: Int = "#ffffff".toColorInt()) { //替换文本
    // This format call is outside the try, so a template and placeholder mismatch throws to the
    // caller.
    val updatedText = String.format(originalText, *placeholders.toTypedArray())

    //可变文本
    val textSpan = SpannableString(updatedText)

    // On a span error the plain formatted text is still assigned below.
    try {
        var startIndex = 0
        var offset = 0 //填入的字符数偏差
        var color = default
        placeholders.forEachIndexed { index, replacement ->
            val start = originalText.indexOf("%s", startIndex)
            if (start != -1) {
                // Example: template "%s-%s" with ["abc","d"] formats to "abc-d"; the second "%s"
                // is at 3 and offset 1 moves its span to 4..5.
                val spanStart = start + offset
                //查找颜色集
                if ((highlightColors.size - 1) >= index) {
                    color = highlightColors[index]
                }
                val end = replacement.length + spanStart //偏移后的终点
                textSpan.setSpan(
                    ForegroundColorSpan(color),
                    spanStart,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Each "%s" is two characters, so the offset grows by the replacement length minus
                // two.
                offset += replacement.length - 2
                // Searching resumes past this "%s" so the next index finds the following
                // placeholder.
                startIndex = start + 2
            }
        }
    } catch (e: Exception) {
        DebugLog.logError("Ex") {
            it.append("检查替换数组或颜色数组是否为空/越界")
        }
    }
    //赋值
    this.text = textSpan
}

/** The same as [String.buildHighlightedText], with the colours written as "#RRGGBB". */
fun buildHighlightedText(content: String, keywords: List<String>, colors: List<String>): SpannableString =
    content.buildHighlightedText(keywords, colors.map { it.toColorInt() })

fun String.buildHighlightedText(placeholders: List<String>, highlightColors: List<Int>, default: Int = "#ffffff".toColorInt()): SpannableString {
    try {
        // Here formatting is inside the try, so any failure falls back to the raw template.
        val process = String.format(this, *placeholders.toTypedArray())

        //待处理字符
        val spannable = SpannableString(process)

        var startIndex = 0
        var offset = 0 //填入的字符数偏差
        var color = default
        placeholders.forEachIndexed { index, replacement ->
            val start = this.indexOf("%s", startIndex)
            if (start != -1) {
                val spanStart = start + offset

                //查找颜色集
                if ((highlightColors.size - 1) >= index) {
                    color = highlightColors[index]
                }
                val end = replacement.length + spanStart //偏移后的终点
                // 设置样式
                spannable.setSpan(ForegroundColorSpan(color),
                    spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                offset += replacement.length - 2
                startIndex = start + 2
            }
        }
        return spannable
    } catch (e: Exception) {
        DebugLog.logError("Ex") {
            it.append("检查替换数组或颜色数组是否为空/越界")
        }
        // The returned text is the unformatted template with "%s" still present and no spans.
        return SpannableString(this)
    }
}
