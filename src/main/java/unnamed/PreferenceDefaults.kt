package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object PreferenceDefaults {
    /** The preference's current value, read at once, for a state's first composition. */
    fun initialValue(key: PreferenceKey): Any? = runBlocking { key.get().first() }
}
