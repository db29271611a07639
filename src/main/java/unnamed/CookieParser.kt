/*
 * Splits a Cookie-style header into HeaderValue entries, each holding a value and a list of
 * name/value params. parseCookies hands each comma-separated segment to parseCookiePair, which
 * cuts ';'-separated pairs through parseValue, parseValueToken and parseQuotedValue. Every helper
 * returns the index where it stopped, and its caller resumes scanning there. Lists sit in Lazy
 * wrappers read through resultOrEmpty, so an entry without params gets emptyList() instead of a
 * new list.
 */
package unnamed

import io.ktor.http.HeaderValueParam as HeaderParam
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

abstract class CookieParser {
    companion object {
        /**
         * 解析 Cookie 头部字符串。
         *
         * @param cookieString Cookie 头部字符串，例如："name1=*****; name2=*****"。
         * 如果为 null，则返回空列表。
         * @return HeaderValue 表示的 Cookie 值对列表。
         */
        fun parse(cookieString: String?): List<HeaderValue> {
            // With parseAttributes false, text before the first ';' is the value and later pairs
            // are params: "a=1; b=2" gives value "a=1" with params [b=2].
            return parseCookies(cookieString, parseAttributes = false)
        }

        fun parseCookies(
            cookieString: String?,
            parseAttributes: Boolean,
        ): List<HeaderValue> = when (cookieString) {
            null -> emptyList()
            else -> {
                val cookieList = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }
                var index = 0

                // Each pass consumes one comma-separated segment; an empty string skips the loop
                // and yields an empty list.
                while(index <= cookieString.lastIndex) {
                    index = parseCookiePair(cookieString, index, cookieList, parseAttributes)
                }
                resultOrEmpty(cookieList)
            }
        }

        fun parseCookiePair(
            cookieString: String,
            startIdx: Int,
            cookiesBuilder: Lazy<ArrayList<HeaderValue>>,
            parseAttributes: Boolean,
        ): Int {
            val cookie = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParam>() }
            // When parseAttributes is true, attributesIdx equals startIdx, so the value is empty
            // and every pair is a param: "a=1; b=2" gives value "" with params [a=1, b=2].
            var attributesIdx = if (parseAttributes) startIdx else null
            var index = startIdx

            while (index <= cookieString.lastIndex) {
                when (cookieString[index]) {
                    ';' -> {
                        if (attributesIdx == null) attributesIdx = index
                        index = parseValue(cookieString, index + 1, cookie)
                    }

                    ',' -> {
                        cookiesBuilder.value.add(
                            HeaderValue(
                                value = cookieString.substringTrimmed(startIdx, attributesIdx ?: index),
                                params = resultOrEmpty(cookie),
                            ),
                        )

                        // Stepping past the comma lets parseCookies start the next segment after
                        // it; if the end is reached instead, the entry is added below, so each
                        // call adds exactly one HeaderValue.
                        index++
                        return index
                    }

                    else ->
                        if (parseAttributes) index = parseValue(cookieString, index, cookie)
                        else index++
                }
            }
            cookiesBuilder.value.add(
                HeaderValue(
                    value = cookieString.substringTrimmed(startIdx, attributesIdx ?: index),
                    params = resultOrEmpty(cookie),
                ),
            )

            return index
        }

        /**
         * Stops at ',' or ';' without consuming it, so the caller's loop sees the separator; after
         * '=' it returns where parseValueToken stopped.
         */
        fun parseValue(
            cookieString: String,
            startIdx: Int,
            cookiesList: Lazy<ArrayList<HeaderParam>>,
        ): Int {
            var index = startIdx
            while (index <= cookieString.lastIndex) {
                when (cookieString[index]) {
                    '=' -> {
                        val (nextIndex, value) =
                            parseValueToken(cookieString, index + 1)

                        cookiesList.addCookie(cookieString, startIdx, index, value)
                        return nextIndex
                    }
                    ',', ';' -> {
                        cookiesList.addCookie(cookieString, startIdx, index, "")
                        return index
                    }
                }
                index++
            }

            cookiesList.addCookie(cookieString, startIdx, index, "")
            return index
        }

        fun Lazy<ArrayList<HeaderParam>>.addCookie(
            cookieString: String,
            startIdx: Int,
            endIdx: Int,
            value: String,
        ) {
            // Names are trimmed, and an empty one drops the pair, so "; =x" adds no param;
            // repeated names are all kept.
            val key =
                cookieString
                    .substringTrimmed(startIdx, endIdx)
                    .takeIf(String::isNotEmpty) ?: return

            this.value.add(HeaderParam(name = key, value = value))
        }

        fun parseValueToken(
            cookieString: String,
            startIdx: Int,
        ): Pair<Int, String> {
            when {
                // A '=' as the last character gives an empty value; an unquoted value runs to the
                // next ';' or ',', which is left for the caller.
                cookieString.length == startIdx -> return startIdx to ""
                cookieString[startIdx] == '"' -> return parseQuotedValue(cookieString, startIdx + 1)
            }

            var index = startIdx
            while (index <= cookieString.lastIndex) {
                when (cookieString[index]) {
                    ';', ',' -> return index to cookieString.substringTrimmed(startIdx, index)
                }
                index++
            }
            return index to cookieString.substringTrimmed(startIdx, index)
        }

        /**
         * A quote closes the value only when spaces and then ';', ',' or the end follow, so in
         * "a"b"; the value is a"b. A backslash copies the next character only while startIdx <
         * lastIndex - 2. Without a closing quote, the leading quote is put back and the index is
         * the string length.
         */
        tailrec fun parseQuotedValue(
            cookieString: String,
            startIdx: Int,
            acc: StringBuilder = StringBuilder(),
        ): Pair<Int, String> =
            when {
                startIdx > cookieString.lastIndex ->
                    startIdx to "\"${acc.toString()}"
                cookieString[startIdx] == '"' && isValueEnd(cookieString, startIdx) ->
                    (startIdx + 1) to acc.toString()
                cookieString[startIdx] == '\\' && startIdx < cookieString.lastIndex - 2 ->
                    parseQuotedValue(cookieString, startIdx + 2, acc.append(cookieString[startIdx + 1]))
                else -> parseQuotedValue(cookieString, startIdx + 1, acc.append(cookieString[startIdx]))
            }

        /** Извлечь подстроку с учетом обрезки пробелов. */
        fun String.substringTrimmed(startIdx: Int, endIdx: Int): String =
            substring(startIdx, endIdx).trim()

        fun isValueEnd(cookieString: String, startIdx: Int): Boolean {
            var index = startIdx + 1
            while (index < cookieString.length && cookieString[index] == ' ') {
                index++
            }
            return when {
                index == cookieString.length -> true
                cookieString[index] == ';' || cookieString[index] == ',' -> true
                else -> false
            }
        }

        fun <T> resultOrEmpty(initialized: Lazy<ArrayList<T>>): List<T> =
            when {
                initialized.isInitialized() -> initialized.value
                else -> emptyList()
            }
    }
}
