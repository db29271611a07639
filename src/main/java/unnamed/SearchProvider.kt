/*
 * Defines the closed set of search providers, each with a priority, an order and an optional
 * themed layout, plus lookup by key and a full listing.
 */
package unnamed

import android.content.Context

sealed class SearchProvider(val priority: Int, val order: Int, val themedLayoutResId: Int? = null) {
    abstract fun isAvailable(context: Context): Boolean

    companion object {
        fun fromKey(key: String): SearchProvider {
            // Any unrecognised key falls back to TorritorSmartspaceMode rather than failing.
            return when (key) {
                "google" -> GoogleSmartspaceMode
                "google_search" -> GoogleSearchSmartspaceMode
                "smartspacer" -> SmartspacerProvider
                else -> TorritorSmartspaceMode
            }
        }

        fun getAllProviders(): List<SearchProvider> = listOf(
            TorritorSmartspaceMode,
            GoogleSmartspaceMode,
            GoogleSearchSmartspaceMode,
            SmartspacerProvider
        )
    }
}
