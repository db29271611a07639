/*
 * Exposes a PreferenceKey's value flow as lifecycle-aware Compose state seeded with its default,
 * or feeds each value to a callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.torritor.util.collectIn

@Composable
fun PreferenceKey.asState() = get().collectAsStateWithLifecycle(PreferenceDefaults.initialValue(this))

fun PreferenceKey.collectIn(scope: CollectionScope, block: (Any?) -> Unit) = get().collectIn(scope, block)
