/*
 * Helpers that turn numbers and timestamps into display strings. Every timestamp formatter first
 * normalizes its input the same way: a value whose decimal text is longer than 10 characters is
 * taken as milliseconds, and any other value is multiplied by 1000 as seconds. Each call then
 * formats with a new SimpleDateFormat. formatWeekday uses Locale.ENGLISH and the rest use
 * Locale.US. Most set the device default zone or a given zone; formatWeekday, formatDateMinute and
 * formatDateDefault keep the formatter's own default. The unit helpers ask UnitConverter and
 * AppPreferences2 for the suffix and the unit system.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * toInt truncates toward zero, so 23.9 gives 23 and -0.5 gives 0, before the suffix is appended.
 */
fun Double.formatWithUnit(): String =
    "${toInt()}${UnitConverter.suffix()}"

// 根据单位制选择格式化方式
fun Double.formatDistance(showUnit: Boolean = true): String {
    // A unit value of 2 selects formatSuffixed and any other value selects formatPlain; both get
    // Double.toString, so 12.0 arrives as the text 12.0.
    return if (AppPreferences2.getTemperatureUnit() == 2) {
        UnitConverter.formatSuffixed(toString(), showUnit = showUnit)
    } else {
        UnitConverter.formatPlain(toString(), showUnit = showUnit)
    }
}


/**
 * A new Regex is compiled on each call. matches needs the whole string to fit, not a substring,
 * and an invalid pattern throws PatternSyntaxException.
 */
fun String.matchesRegex(regexStr: String): Boolean {
    val regex = Regex(regexStr)
    return regex.matches(this)
}

/**
 * 通用时间格式化方法
 * @param timestamp 时间戳，单位：秒或毫秒（自动兼容）
 * @param showMinute 选择小时之后拼接的格式
 * @param showSecond 是否追加末尾格式
 * @param timeZone 时区，默认使用系统默认时区
 * @return 格式化后的时间字符串
 */
fun formatTimeWithOptions(
    timestamp: Long,
    showMinute: Boolean = false,
    showSecond: Boolean = true,
    timeZone: java.util.TimeZone = java.util.TimeZone.getDefault()
): String {
    // 如果时间戳字符串长度超过10，直接使用；否则转换为毫秒
    // 13位时间戳（毫秒级）长度>10，10位时间戳（秒级）长度≤10
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp  // 已经是毫秒级时间戳，直接使用
    } else {
        timestamp * 1000  // 秒级时间戳，转换为毫秒级
    }
    // Example: 1700000000 has 10 characters and becomes 1700000000000 ms; a millisecond value with
    // 10 or fewer digits is multiplied the same way.
    val date = Date(timestampMillis)
    
    val pattern = buildString {
        // The pattern always starts with hh, the 12-hour hour 01 to 12; the flags only decide what
        // follows it.
        append("hh")
        if (showMinute) append("") else append("")
        if (showSecond) append("")
    }
    
    // A fresh SimpleDateFormat per call keeps this non-thread-safe class from being shared across
    // threads.
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = timeZone
    
    return format.format(date)
}

/**
 * 时间格式化方法
 * @param timestamp 时间戳，单位：秒或毫秒（自动兼容）
 * @param timeZone 时区，默认使用系统默认时区
 * @return 格式化后的时间字符串
 */
fun formatDateInZone(timestamp: Long,timeZone: java.util.TimeZone = java.util.TimeZone.getDefault()): String {
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp  // 已经是毫秒级时间戳，直接使用
    } else {
        timestamp * 1000  // 秒级时间戳，转换为毫秒级
    }
    val date = Date(timestampMillis)

    val format = SimpleDateFormat("", Locale.US)
    // Unlike most formatters here, this one takes its zone from the caller's timeZone argument.
    format.timeZone = timeZone

    return format.format(date)
}

/**
 * 时间格式化方法
 * @param timestamp 时间戳，单位：秒或毫秒（自动兼容）
 * @param showMinute 是否带小时
 * @return 格式化后的时间字符串
 */
fun formatHour12(timestamp: Long,showMinute: Boolean=false): String {
    // 如果时间戳字符串长度超过10，直接使用；否则转换为毫秒
    // 13位时间戳（毫秒级）长度>10，10位时间戳（秒级）长度≤10
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp  // 已经是毫秒级时间戳，直接使用
    } else {
        timestamp * 1000  // 秒级时间戳，转换为毫秒级
    }
    val date = Date(timestampMillis)

    val pattern = buildString {
        // The hh hour is added only when showMinute is true.
        if (showMinute) append("hh") else append("")
        append("")
    }

    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = java.util.TimeZone.getDefault()

    return format.format(date)
}

/**
 * 时间格式化方法-24小时
 *
 * @param timestamp 时间戳，单位：秒或毫秒（自动兼容）
 * @return 格式化后的时间字符串，格式如：12:00
 */
fun formatHour24(timestamp: Long, showMinute: Boolean = false): String {
    // 如果时间戳字符串长度超过10，直接使用；否则转换为毫秒
    // 13位时间戳（毫秒级）长度>10，10位时间戳（秒级）长度≤10
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp  // 已经是毫秒级时间戳，直接使用
    } else {
        timestamp * 1000  // 秒级时间戳，转换为毫秒级
    }
    val date = Date(timestampMillis)

    val pattern = buildString {
        if (showMinute) append("HH") else append("")
        // With showMinute true, 14:35 local time renders as 14:00, because the minutes are always
        // the literal 00.
        append(":00")
    }

    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = java.util.TimeZone.getDefault()

    return format.format(date)
}

/**
 * 日期格式化（使用本地时区）
 * @param timestamp 时间戳，单位：秒或毫秒（自动兼容）
 * @return 格式化后的日期字符串
 */
fun formatDateLocal(timestamp: Long): String {
    // 时间戳兼容性处理
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp
    } else {
        timestamp * 1000
    }
    
    // Formats in the device's default zone, set explicitly on the formatter below.
    val date = Date(timestampMillis)
    val format = SimpleDateFormat("", Locale.US)
    format.timeZone = java.util.TimeZone.getDefault()
    
    return format.format(date)
}

/**
 * 速度格式化：km/h → m/s（保留2位小数，向下取整）
 */
fun Double.toKmh(): String {
    // Divides by 3.6 and then truncates to two decimals: 10.0 gives 2.777…, then 277, then 2.77;
    // 36.0 gives 10.0.
    val kmh = this / 3.6
    return ((kmh * 100).toInt() / 100.0).toString()
}

/**
 * 获取星期几短英文（Mon、Tue ...）
 * 如果 isToday = true 且当前时间的星期 == timestamp 的星期 → 返回 "Today"
 */
fun formatWeekday(timestamp: Long, isToday: Boolean = false): String {
    val timestampMillis = if (timestamp.toString().length > 10) timestamp else timestamp * 1000
    val date = Date(timestampMillis)

    // Locale.ENGLISH fixes the names as Mon through Sun whatever the device language is.
    val sdf = SimpleDateFormat("EEE", Locale.ENGLISH)
    val weekday = sdf.format(date)
    // Only the three-letter names are compared, so any date on today's weekday, such as one a week
    // away, also returns Today.
    if (isToday && sdf.format(Date(System.currentTimeMillis())) == weekday) return "Today"

    return weekday
}

/**
 * 日期格式化（返回 YYYY/MM/DD）
 */
fun formatDateSlash(timestamp: Long): String {
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp
    } else {
        timestamp * 1000
    }

    val date = Date(timestampMillis)
    // Gives a four-digit year with zero-padded month and day, separated by slashes.
    val format = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    format.timeZone = java.util.TimeZone.getDefault()

    return format.format(date)
}

/**
 * 日期格式化（返回 YYYY-MM-DD HH:mm）
 */
fun formatDateMinute(timestamp: Long): String {
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp
    } else {
        timestamp * 1000
    }

    val date = Date(timestampMillis)
    // No zone is set, so the formatter keeps the JVM default zone; HH is the 24-hour hour 00 to
    // 23.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    return format.format(date)
}

/**
 * 日期格式化
 * @param timestamp 时间戳，单位：秒或毫秒（自动兼容）
 * @return 格式化后的日期字符串
 */
fun formatDateDefault(timestamp: Long): String {
    // 时间戳兼容性处理
    val timestampMillis = if (timestamp.toString().length > 10) {
        timestamp
    } else {
        timestamp * 1000
    }

    val date = Date(timestampMillis)
    // No zone is set here either, so output follows the JVM default zone.
    val format = SimpleDateFormat("", Locale.US)
    return format.format(date)
}
