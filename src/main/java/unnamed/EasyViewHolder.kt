/*
 * A RecyclerView view holder that inflates an item layout and caches child view lookups by id in a
 * SparseArray. Repeated findView calls for the same id then skip findViewById, and setText returns
 * the holder so calls can be chained.
 */
package unnamed

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class EasyViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

    private val viewCache = SparseArray<View>()

    val rootView = convertView

    companion object Factory {
        /**
         * Inflates with attachToRoot set to false, so the RecyclerView, not the inflater, adds the
         * item view to parent.
         */
        fun create(context: Context, parent: ViewGroup, layoutId: Int): EasyViewHolder {
            val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)
            return createFromView(itemView)
        }

        fun createFromView(itemView: View): EasyViewHolder {
            return EasyViewHolder(itemView)
        }
    }

    fun <T : View> findView(viewId: Int): T {
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        var view = viewCache.get(viewId)
        if (view == null) {
            view = rootView.findViewById<T>(viewId)
            viewCache.put(viewId, view)
        }
        return view as T
    }

    fun findViewOrNull(viewId: Int): View? {
        var view = viewCache.get(viewId)
        if (view == null) {
            view = rootView.findViewById<View>(viewId)
            viewCache.put(viewId, view)
        }
        return if (view is View) view else null
    }

    fun setText(viewId: Int, text: CharSequence): EasyViewHolder {
        val textView: TextView? = findView<TextView>(viewId)
        if (textView != null) {
            textView.text = text
        }
        return this
    }
}
