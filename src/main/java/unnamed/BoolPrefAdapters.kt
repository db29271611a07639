package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** An on/off preference of the store as a switch row's state; a new value is stored. */
@Composable
fun PreferenceManager.BoolPref.asAppPrefAdapter(): BooleanStateHolder = remember(this) {
    val pref = this
    object : BooleanStateHolder {
        override val state = mutableStateOf(pref.get())

        override fun onChange(value: Boolean) {
            state.value = value
            pref.set(value)
        }
    }
}

/** A grid preference as a switch row's state, as [asAppPrefAdapter] gives it. */
@Composable
fun PreferenceManager.BoolPref.asGridPrefAdapter(): BooleanStateHolder = asAppPrefAdapter()

/** The launcher's preference store. */
@Composable
fun rememberPreferenceManager(): PreferenceManager = preferenceManager()

/** An on/off preference as a switch row's state. */
@Composable
fun rememberAdapter(pref: PreferenceManager.BoolPref): BooleanStateHolder = pref.asAppPrefAdapter()

/** A choice preference as a list row's state. */
@Composable
fun rememberAdapter(pref: PreferenceManager.StringPref): PreferenceAdapter<String> = pref.getAdapter()
