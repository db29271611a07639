package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

// The project's names for the adapters of BaseRecyclerViewAdapterHelper4 (served as
// io.github.cymchad:BaseRecyclerViewAdapterHelper4): a one-type list adapter, and any adapter as
// the click listeners receive it.
typealias BaseListAdapter<T> = BaseQuickAdapter<T, RecyclerView.ViewHolder>
typealias AlarmAdapterBase = BaseQuickAdapter<*, *>
