package unnamed

import kotlinx.coroutines.flow.Flow

/** A preference of the launcher's store: [get] gives its value now and after each change. */
interface PreferenceKey {
    fun get(): Flow<Any?>
}
