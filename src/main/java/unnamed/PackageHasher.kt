/*
 * Turns an input string into a short identifier: the decimal hashCode of the app's package name
 * joined with the input, memoized per input. On failure the error is logged and the input itself
 * is returned instead.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.HashMap

object PackageHasher {

    /**
     * 使用全局的 AppContextHolder 获取 context，并调用 hashForContext。
     */
    fun hashForApp(input: String): String {
        return try {
            // Any failure getting the global context falls to the catch below and yields the input
            // unchanged.
            val context = AppContextHolder2.instance.getAppContext()
            hashForContext(input, context)
        } catch (e: Exception) {
            // 出错时记录 log 并返回 input
            val cipher = StringCipher.cipher
            Log.e(
                cipher.decrypt(byteArrayOf(), byteArrayOf()),
                cipher.decrypt(byteArrayOf(), byteArrayOf()) + input +
                        cipher.decrypt(byteArrayOf(), byteArrayOf()) + e
            )
            input
        }
    }

    // 非线程安全的 HashMap 缓存
    @JvmField
    val cache = HashMap<String, String>()

    /**
     * - 带缓存（非线程安全 HashMap）
     * - 对 packageName+input 做 hashCode（Int）并转成 String
     */
    fun hashForContext(input: String, context: Context): String {
        return try {
            val cached = cache[input]
            if (cached != null) return cached

            // 计算并缓存结果
            val result = (context.packageName + input).hashCode().toString()
            // hashCode is a 32-bit Int, so the stored string may start with a minus sign; the
            // cache is keyed by input alone, so a later call with another context returns the
            // first result.
            cache[input] = result
            result
        } catch (e: Throwable) {
            // 出错时记录日志并返回 input
            val cipher = StringCipher.cipher
            Log.e(
                cipher.decrypt(byteArrayOf(), byteArrayOf()),
                cipher.decrypt(byteArrayOf(), byteArrayOf()) + e
            )
            input
        }
    }
}
