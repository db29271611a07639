/*
 * Holds a lazy-list item lambda that ignores its index and always shows AppItemPlaceholder.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PickAppForGestureLambdas {
    val pickAppLambda: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        AppItemPlaceholder()
    }
}
