/*
 * A sealed set of search providers, each carrying string and layout resource ids and an
 * availability check. fromValue maps a stored key to a provider and sends any unrecognised value,
 * including an empty one, to TorritorModeOption. getAll returns the three providers in a fixed
 * order.
 */
package unnamed

import android.content.Context

sealed class SearchProvider2(val stringResId: Int, val layoutResId: Int) {

    abstract fun isAvailable(context: Context): Boolean

    companion object {

        fun fromValue(value: String): SearchProvider2 {
            return when (value) {
                "disabled" -> DisabledProvider
                "google_search" -> GoogleSearchProvider
                else -> TorritorModeOption
            }
        }

        fun getAll(): List<SearchProvider2> {
            return listOf(
                DisabledProvider,
                TorritorModeOption,
                GoogleSearchProvider)
        }
    }
}
