/*
 * Data-access contract for stored ItemEntity rows, partly addressed by ComponentKey. One-shot
 * operations take a Continuation, the Java form of suspend functions. The observe methods return
 * Flows instead.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import com.android.launcher3.util.ComponentKey;

import kotlin.coroutines.Continuation;

public interface ItemDao {
    Object insertItem(ItemEntity item, Continuation continuation);

    Object getAllItems(Continuation continuation);

    Object deleteComponent(ComponentKey componentKey, Continuation continuation);

    Object queryItems(SupportSQLiteQuery query, Continuation continuation);

    Flow observeItemCount();

    Flow<List<ItemEntity>> observeAllItems();

    Flow observeComponent(ComponentKey componentKey);
}
