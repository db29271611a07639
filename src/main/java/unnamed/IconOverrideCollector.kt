/*
 * Receives each list of stored icon overrides and replaces the repository's cached map, keyed by
 * component, where the last entry wins for a duplicate component. It then drains the repository's
 * pending keys and reports a package change for each one.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IconOverrideCollector(private val repository: IconOverrideRepository) : FlowCollector<List<ItemEntity>> {

    override suspend fun emit(value: List<ItemEntity>) {
        handleOverrides(value)
    }

    suspend fun handleOverrides(list: List<ItemEntity>) {
        repository.iconOverrides = list.associate { it.component to it.iconItem }

        while (repository.pendingKeys.isNotEmpty()) {
            val key = repository.pendingKeys.poll() ?: continue
            repository.notifyPackageChanged(key)
        }
    }
}
