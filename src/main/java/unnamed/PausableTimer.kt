/*
 * Measures elapsed wall-clock time that can be paused and resumed, plus static helpers for hour
 * limits and date formatting. toggle starts or resumes, pause freezes the reading in
 * pausedElapsed, and getElapsedMillis returns either that frozen value or the live difference from
 * startTime. getElapsedInUnit converts whichever reading applies.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PausableTimer {
    var startTime: Long = 0
    var pausedElapsed: Long = 0
    var isPaused: Boolean = false
    var unit: TimeUnit = TimeUnit.MILLISECONDS

    /** 根据单位获取已用时间 */
    fun getElapsedInUnit(): Long {
        // Conversions truncate: 90,000 ms in MINUTES gives 1; MILLISECONDS and any unit not listed
        // return raw milliseconds.
        val elapsedMillis = getElapsedMillis()
        return when (unit) {
            TimeUnit.SECONDS -> TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
            TimeUnit.MINUTES -> TimeUnit.MILLISECONDS.toMinutes(elapsedMillis)
            TimeUnit.HOURS   -> TimeUnit.MILLISECONDS.toHours(elapsedMillis)
            TimeUnit.DAYS    -> TimeUnit.MILLISECONDS.toDays(elapsedMillis)
            else             -> elapsedMillis
        }
    }

    /** 获取已用时间(毫秒) */
    fun getElapsedMillis(): Long {
        // Until toggle sets startTime it is 0, so this returns the current epoch time.
        return if (isPaused) pausedElapsed else System.currentTimeMillis() - startTime
    }

    /** 开始计时，或从暂停处恢复 */
    fun toggle() {
        // When running, toggle restarts from now and discards earlier elapsed time; when paused,
        // startTime is moved back by pausedElapsed, so 5,000 ms paused resumes reading 5,000.
        if (!isPaused) {
            // 开始
            startTime = System.currentTimeMillis()
        } else {
            // 从暂停恢复
            startTime = System.currentTimeMillis() - pausedElapsed
            isPaused = false
        }
    }

    /** 暂停计时器 */
    fun pause() {
        // Pausing twice keeps the first frozen value.
        if (!isPaused) {
            isPaused = true
            pausedElapsed = System.currentTimeMillis() - startTime
        }
    }

    companion object TimeHelper {
        /**
         * 一小时对应的毫秒数
         * */
        val ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1)

        fun getHourMillis(): Long = ONE_HOUR_MILLIS

        /**
         * 获取已使用的时间（毫秒）
         * @param startTime 开始时间的时间戳
         * @return 已使用的时间（毫秒），如果已过1小时，返回0
         * */
        fun elapsedWithinHour(startTime: Long): Long {
            val elapsed = elapsedWithinLimit(startTime, getHourMillis())
            return elapsed
        }

        /**
         * 计算在指定时间限制内的已用时间（毫秒）
         * @param startTime 开始时间戳（毫秒）
         * @param limitMillis 时间限制（毫秒）
         * @return 如果在时间限制内，返回已用时间（毫秒）；
         *         如果已超过时间限制，返回0
         * */
        fun elapsedWithinLimit(startTime: Long, limitMillis: Long): Long {
            val elapsed = System.currentTimeMillis() - startTime
            // The limit itself counts as exceeded: a start exactly 3,600,000 ms ago gives 0, while
            // 3,599,999 ms is returned; a future startTime gives a negative value.
            return if (elapsed >= limitMillis) 0 else elapsed
        }

        /**
         * 已用时间未达到1小时则原样返回
         * @param elapsed 已使用的时间（毫秒）
         * @return 未达到1小时时返回elapsed，否则返回0
         * */
        fun remainingWithinHour(elapsed: Long): Long {
            return zeroIfExceeds(elapsed, getHourMillis())
        }

        /**
         * 判断是否超过时间限制（毫秒）
         * @param elapsed 已使用的时间（毫秒）
         * @param limitMillis 时间限制（毫秒）
         * @return 如果未超过时间限制，返回elapsed；如果已超过限制，返回0
         * */
        fun zeroIfExceeds(elapsed: Long, limitMillis: Long): Long {
            return if (elapsed >= limitMillis) 0 else elapsed
        }

        /**
         * 判断给定时间戳与当前时间按同一格式格式化后的字符串是否相同
         *
         * @param timestamp 要比较的时间戳（毫秒）
         * @return 格式化结果相同返回 true；否则返回 false
         * */
        @JvmStatic
        fun formatsSameAsNow(timestamp: Long): Boolean {
            // Both dates go through one formatter with the same pattern and default locale; a new
            // SimpleDateFormat is made per call, so none is shared across threads.
            val date1 = Date(System.currentTimeMillis())
            val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
            val date1String = dateFormat.format(date1)
            val date2 = Date(timestamp)
            val date2String = dateFormat.format(date2)
            val isSame = date1String == date2String

            return isSame
        }

        /**
         * 格式化时间戳为日期字符串
         * */
        fun formatDate(timestamp: Long): String {
            val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
            return dateFormat.format(Date(timestamp))
        }
    }
}
