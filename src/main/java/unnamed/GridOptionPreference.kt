/*
 * Stores one Int setting in a Preferences DataStore and exposes it as a flow, where an absent key
 * stands for the grid option's default. save writes the key, or removes it when the value equals
 * that default, and then calls onSet. observe wraps the store's data flow so that each Preferences
 * snapshot it emits becomes either the stored value or the value from defaultSelector.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.android.launcher3.InvariantDeviceProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GridOptionPreference(
    val defaultSelector: (InvariantDeviceProfile.GridOption) -> Int,
    val key: Preferences.Key<Int>,
    val preferencesDataStore: DataStore<Preferences>,
    val onSet: (Int) -> Unit,
) {
    /**
     * Each collection of the returned flow collects the DataStore's data and maps every snapshot
     * through GridOptionFlowCollector for this grid option.
     */
    fun observe(gridOption: InvariantDeviceProfile.GridOption): Flow<Int> {
        return GridOptionFlow(preferencesDataStore.data, this, gridOption)
    }

    // Stores the value, or clears the key when it equals the grid option's default.
    suspend fun save(value: Int, gridOption: InvariantDeviceProfile.GridOption) {
        preferencesDataStore.edit {
            if (value == defaultSelector(gridOption)) {
                it.remove(key)
            } else {
                it[key] = value
            }
        }
        // Runs after the edit has finished, with the requested value, even when the key was
        // removed.
        onSet(value)
    }

    class GridOptionFlow(
        private val flow: Flow<Preferences>,
        private val preference: GridOptionPreference,
        private val gridOption: InvariantDeviceProfile.GridOption,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(GridOptionFlowCollector(collector, preference, gridOption))
        }

        class GridOptionFlowCollector(
            private val collector: FlowCollector<Int>,
            private val preference: GridOptionPreference,
            private val gridOption: InvariantDeviceProfile.GridOption,
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing value or -1 falls back to the grid option's default.
                collector.emit(
                    value[preference.key]
                        .takeIf { i -> i != null && i != -1 }
                        ?: preference.defaultSelector(gridOption)
                )
            }
        }
    }
}
