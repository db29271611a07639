/*
 * Keeps launcher icon overrides in a database store and mirrors them in memory. On creation it
 * starts collecting the store's item stream on a main-thread scope, and each emission replaces
 * iconOverrides through IconOverrideCollector, which then drains pendingKeys. setOverride and
 * saveOverride write or delete a row and queue the key, so the launcher model hears about the
 * change once the collector next runs. The companion holds one shared instance.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import app.torritor.data.AppDatabase
import app.torritor.icons.IconPickerItem
import com.android.launcher3.LauncherAppState
import com.android.launcher3.util.ComponentKey
import com.android.launcher3.util.MainThreadInitializedObject
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.Dispatchers

@SuppressLint("StaticFieldLeak")
class IconOverrideRepository(private val context: Context) {

    private val scope = MainScope() + CoroutineName("IconOverrideRepository")
    private val overrideStore = AppDatabase.INSTANCE.get(context).iconOverrideDao()

    /**
     * Set only within the module, by the collector, and stays empty until the store first emits.
     */
    var iconOverrides : Map<ComponentKey, IconPickerItem> = mapOf()
        internal set
    /**
     * A thread-safe queue, so callers and the collector can offer and poll keys without locking.
     */
    internal val pendingKeys = ConcurrentLinkedQueue<ComponentKey>()

    init {
        // Keeps the cached overrides in sync with the store and refreshes the changed components
        scope.launch {
            overrideStore.observeAllItems()
                .flowOn(Dispatchers.Main)
                .collect(IconOverrideCollector(this@IconOverrideRepository))
        }
    }

    fun getAllOverrides() = overrideStore.observeAllItems()

    fun getOverride(target: ComponentKey) = overrideStore.observeComponent(target)

    suspend fun setOverride(key: ComponentKey, item: IconPickerItem) {
        overrideStore.insertItem(ItemEntity(key, item))
        pendingKeys.offer(key)
    }

    suspend fun saveOverride(key: ComponentKey) {
        overrideStore.deleteComponent(key)
        pendingKeys.offer(key)
    }

    suspend fun reloadAllIcons() {
        overrideStore.getAllItems()
        LauncherAppState.getInstance(context).reloadIcons()
    }

    internal fun notifyPackageChanged(key: ComponentKey) {
        val state = LauncherAppState.getInstance(context)
        val pkg = key.componentName.packageName
        // Only the package name and the user reach the model, so the component's class name is not
        // passed on.
        state.model.onPackageChanged(pkg, key.user)
    }

    companion object {
        /**
         * The constructor reference lets MainThreadInitializedObject build the single repository
         * from a context when it is first requested.
         */
        val INSTANCE = MainThreadInitializedObject(::IconOverrideRepository)
    }
}
