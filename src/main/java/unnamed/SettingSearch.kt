package unnamed

import android.provider.Settings
import android.util.Log
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A utility for searching available settings actions based on a query string.
 */
object SettingSearch {

    private const val TAG = "SettingSearch"

    /**
     * Searches for settings that match the given [query], limited to [maxCount] results.
     *
     * Uses reflection to retrieve `ACTION_` constants from [android.provider.Settings].
     *
     * @param query The search term.
     * @param maxCount The maximum number of results to return.
     * @return A list of [SettingEntry] objects matching the query.
     */
    suspend fun searchSettings(query: String, maxCount: Int): List<SettingEntry> {
        return try {
            if (query.isBlank() || maxCount <= 0) return emptyList()

            withContext(SearchErrorHandler() + Dispatchers.IO) {
                SettingsScanner.run {
                    Settings::class.java.fields
                        .asSequence()
                        .filter { it.isActionField() }
                        .map { it.toNamePair() }
                        .filter { it.matchesQuery(query) }
                        .map { it.toSettingEntry() }
                        .toList()
                        .take(maxCount)
                }
            }
        } catch (t: Exception) {
            Log.e(TAG, "Something went wrong ", t)
            emptyList()
        }
    }

    /**
     * Internal helper for scanning and filtering settings fields via reflection.
     */
    private object SettingsScanner {

        /** Checks if a [java.lang.reflect.Field] is a valid setting action constant. */
        fun java.lang.reflect.Field.isActionField(): Boolean =
            type == String::class.java &&
                    Modifier.isStatic(modifiers) &&
                    name.startsWith("ACTION_")

        /** Converts a [java.lang.reflect.Field] to a [Pair] of name and value. */
        fun java.lang.reflect.Field.toNamePair(): Pair<String, String> =
            name to (get(null) as String)

        /** Determines if a setting name matches the query while excluding irrelevant entries. */
        fun Pair<String, String>.matchesQuery(query: String): Boolean =
            first.contains(query, ignoreCase = true) &&
                    !second.contains("REQUEST", ignoreCase = true) &&
                    !first.contains("REQUEST", ignoreCase = true) &&
                    !second.contains("PERMISSION", ignoreCase = true) &&
                    !first.contains("DETAIL", ignoreCase = true) &&
                    !first.contains("REMOTE", ignoreCase = true)

        /** Converts a pair of strings to a [SettingEntry]. */
        fun Pair<String, String>.toSettingEntry(): SettingEntry =
            SettingEntry(first + second, first, second, second.contains("URI"))
    }

    /**
     * Exception handler for the setting search coroutine.
     */
    private class SearchErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, t: Throwable) {
            Log.e(TAG, "Something went wrong ", t)
        }
    }
}
