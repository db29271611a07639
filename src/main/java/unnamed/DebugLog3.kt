/*
 * Debug logging that runs only when the debug menu or logcat logging is enabled, so message
 * builders are never invoked otherwise. Messages longer than 3000 characters are split into chunks
 * prefixed with their index, each written as its own log call. The fixed-tag helpers all route
 * through logChunked, and an empty or null tag falls back to the mutable defaultTag.
 */
package unnamed

import android.util.Log

object DebugLog3 {

    /**
     * Mutable, and read on every call whose tag is null or empty.
     */
    var defaultTag = "Launcher"

    fun isLoggingEnabled(): Boolean {
        return DebugSettings.debugMenuEnabled() || AppLogger.isLogcatEnabled()
    }

    /**
     * The block gets the same builder both as receiver and as argument, and it is skipped entirely
     * when logging is off.
     */
    fun logChunked(tag: String, block: StringBuilder.(StringBuilder) -> Unit) {
        if (!isLoggingEnabled()) return

        val sb = StringBuilder()
        sb.block(sb)

        val content = sb.toString()
        val chunks = splitChunks(content)

        chunks.forEach { chunk ->
            Log.d(tagOrDefault(tag), chunk)
        }
    }

    // Splits long messages into numbered chunks of at most 3000 characters.
    fun splitChunks(content: String): List<String> {
        val length = content.length
        return if (length > 3000) {
            // Ceiling division: 7001 characters give 7000 / 3000 + 1 = 3 chunks covering [0,3000),
            // [3000,6000) and [6000,7001); exactly 3000 characters stay one chunk with no index
            // prefix.
            val chunkCount = (length - 1) / 3000 + 1
            List(chunkCount) { index ->
                val start = index * 3000
                val end = minOf(start + 3000, length)
                "[$index] ${content.substring(start, end)}"
            }
        } else {
            listOf(content)
        }
    }

    fun tagOrDefault(tag: String?): String {
        return if (tag.isNullOrEmpty()) defaultTag else tag
    }

    /**
     * The empty tag resolves to defaultTag.
     */
    fun log(block: StringBuilder.(StringBuilder) -> Unit) {
        logChunked("", block)
    }

    fun logLazy(tag: String, buildMessage: () -> String) {
        if (!isLoggingEnabled()) return

        val content = buildMessage()
        val chunks = splitChunks(content)

        chunks.forEach { chunk ->
            Log.d(tagOrDefault(tag), chunk)
        }
    }

    fun logPush(block: StringBuilder.(StringBuilder) -> Unit) {
        logChunked("[push]", block)
    }

    fun logRequestApi(block: StringBuilder.(StringBuilder) -> Unit) {
        logChunked("[request_api]", block)
    }

    fun logParseWeb(block: StringBuilder.(StringBuilder) -> Unit) {
        logChunked("[parse_web]", block)
    }

    fun logLauncher(block: StringBuilder.(StringBuilder) -> Unit) {
        logChunked("[launcher]", block)
    }

    fun logTest(block: StringBuilder.(StringBuilder) -> Unit) {
        logChunked("[test]", block)
    }

    /**
     * The prefix goes into the message text, not the tag, so prefix "net" logs "[net]..." under
     * defaultTag.
     */
    fun logWithPrefix(prefix: String? = null, block: StringBuilder.() -> Unit) {
        if (!isLoggingEnabled()) return

        val sb = StringBuilder()

        if (!prefix.isNullOrEmpty()) {
            sb.append("[$prefix]")
        }

        sb.block()

        logBuilder("", sb)
    }

    /**
     * Same chunking as logChunked, but each chunk is written at error level.
     */
    fun logError(tag: String, block: StringBuilder.(StringBuilder) -> Unit) {
        if (!isLoggingEnabled()) return

        val sb = StringBuilder()
        sb.block(sb)

        val content = sb.toString()
        val chunks = splitChunks(content)

        chunks.forEach { chunk ->
            Log.e(tagOrDefault(tag), chunk)
        }
    }

    fun logBuilder(tag: String, sb: StringBuilder) {
        if (!isLoggingEnabled()) return

        val content = sb.toString()
        // Computed before the length check; for an empty string, -1 / 3000 truncates to 0, giving
        // 1, but the count is used only above 3000 characters.
        val chunkCount = (content.length - 1) / 3000 + 1
        
        if (content.length > 3000) {
            repeat(chunkCount) { index ->
                val start = index * 3000
                val end = minOf(start + 3000, content.length)
                Log.d(tagOrDefault(tag), "[$index] ${content.substring(start, end)}")
            }
        } else {
            Log.d(tagOrDefault(tag), content)
        }
    }
}
