// Stand-in for the launcher's Room database (app.torritor, not rebuilt): its icon-override table
// (ItemDao), kept in memory for the process. Raw SQL queries need the real database.
package app.torritor.data

import androidx.sqlite.db.SupportSQLiteQuery
import com.android.launcher3.util.ComponentKey
import com.android.launcher3.util.MainThreadInitializedObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.ItemDao
import unnamed.ItemEntity

class AppDatabase private constructor() {
    private val iconOverrides = InMemoryItemDao()

    fun iconOverrideDao(): ItemDao = iconOverrides

    companion object {
        @JvmField
        val INSTANCE = MainThreadInitializedObject { AppDatabase() }
    }
}

private class InMemoryItemDao : ItemDao {
    private val items = MutableStateFlow<List<ItemEntity>>(emptyList())

    override suspend fun insertItem(item: ItemEntity): Any? {
        items.update { list -> list.filter { it.component != item.component } + item }
        return Unit
    }

    override suspend fun getAllItems(): Any? = items.value

    override suspend fun deleteComponent(componentKey: ComponentKey): Any? {
        items.update { list -> list.filter { it.component != componentKey } }
        return Unit
    }

    override suspend fun queryItems(query: SupportSQLiteQuery): Any? =
        throw UnsupportedOperationException("Raw queries need the launcher's database: " + query.sql)

    override fun observeItemCount(): Flow<Int> = items.map { it.size }

    override fun observeAllItems(): Flow<List<ItemEntity>> = items

    override fun observeComponent(componentKey: ComponentKey): Flow<ItemEntity?> =
        items.map { list -> list.firstOrNull { it.component == componentKey } }
}
