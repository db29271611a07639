// Stand-in for the item delegate of the multi-type RecyclerView adapter library that
// DelegateManager belongs to (no registry here serves it): whether it takes an item at a position,
// and how it binds one, with or without payloads.
package unnamed;

import java.util.List;

public interface DelegateAdapter {

    boolean isForViewType(Object item, int position);

    void onBindViewHolder(EasyViewHolder holder, Object item, int position);

    default void onBindViewHolder(EasyViewHolder holder, Object item, int position, List<Object> payloads) {
        onBindViewHolder(holder, item, position);
    }
}
