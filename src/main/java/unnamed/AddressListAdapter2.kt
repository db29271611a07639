/*
 * Feeds a RecyclerView list of LocationTypeBean items that mixes four row kinds, keyed by each
 * item's itemType: 1 and 3 are title rows whose text comes from a string resource, while 2 and 4
 * show a location's city name and location. The init block registers one listener per key, and
 * onItemViewType sends every position to the listener whose key equals that item's itemType. Each
 * listener inflates its own binding in onCreate and wraps it in BindingViewHolder, so its onBind
 * can cast the holder back and read that same binding type. Only type 4 rows return false from
 * isFullSpanItem, so in a span-based layout they can share a row while the other three kinds take
 * its full width.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.adapter.LocationTypeBean
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemGuideSearchAddressBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemPopularAddressBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemPopularAddressTitleBinding
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemSearchAddressTitleBinding
import app.base.resources.R

class AddressListAdapter2 : BaseMultiItemAdapter<LocationTypeBean>() {

    /**
     * The keys passed to addItemType must match the itemType values the beans carry, since a bean
     * with any other itemType has no listener registered here.
     */
    init {
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LocationTypeBean, RecyclerView.ViewHolder> {
            override fun isFullSpanItem(i: Int): Boolean {
                return true
            }

            override fun onCreate(context: Context, viewGroup: ViewGroup, i: Int): BindingViewHolder {
                return BindingViewHolder(CoreItemSearchAddressTitleBinding.inflate(LayoutInflater.from(context), viewGroup, false))
            }

            fun bindItem(viewHolder: BindingViewHolder, i: Int, locationTypeBean: LocationTypeBean?) {
                // context is not a parameter here and resolves to the enclosing adapter's context;
                // the bound item is not read, so every type 1 row shows the same text.
                viewHolder.getBinding<CoreItemSearchAddressTitleBinding>().tvTitle.text = context.getString(R.string.l4)
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder, i: Int, obj: LocationTypeBean?) {
                // The cast holds because onCreate of this same listener built the holder.
                bindItem(viewHolder as BindingViewHolder, i, obj)
            }
        }).addItemType(2, GuideAddressDelegate()
        ).addItemType(3, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LocationTypeBean, RecyclerView.ViewHolder> {
            override fun isFullSpanItem(i: Int): Boolean {
                return true
            }

            override fun onCreate(context: Context, viewGroup: ViewGroup, i: Int): BindingViewHolder {
                return BindingViewHolder(
                    CoreItemPopularAddressTitleBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                )
            }

            fun bindItem(viewHolder: BindingViewHolder, i: Int, locationTypeBean: LocationTypeBean?) {
                viewHolder.getBinding<CoreItemPopularAddressTitleBinding>().tvTitle.text = context.getString(R.string.f4)
            }

            override fun onBind(viewHolder: RecyclerView.ViewHolder, i: Int, obj: LocationTypeBean?) {
                bindItem(viewHolder as BindingViewHolder, i, obj)
            }
        }).addItemType(4, PopularAddressDelegate()
        ).onItemViewType { i: Int, list: List<LocationTypeBean> -> getItemType2(i, list) }
    }

    /**
     * Holds whichever binding onCreate inflated, so all four row kinds can share one holder class.
     */
    class BindingViewHolder(private val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * This is an unchecked cast, so T must be the binding class the holder was built with;
         * otherwise a ClassCastException surfaces where the result is used, for example when
         * reading tvTitle.
         */
        fun <T : ViewBinding?> getBinding(): T {
            return viewBinding as T
        }
    }

    class GuideAddressDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<LocationTypeBean, RecyclerView.ViewHolder> {
        override fun isFullSpanItem(i: Int): Boolean {
            return true
        }

        override fun onCreate(context: Context, viewGroup: ViewGroup, i: Int): BindingViewHolder {
            return BindingViewHolder(CoreItemGuideSearchAddressBinding.inflate(LayoutInflater.from(context), viewGroup, false))
        }

        fun bindItem(viewHolder: BindingViewHolder, i: Int, locationTypeBean: LocationTypeBean?) {
            // A null item leaves the views showing whatever text they already held.
            if (locationTypeBean == null) {
                return
            }
            viewHolder.getBinding<CoreItemGuideSearchAddressBinding>().tvCityName.text = locationTypeBean.locationBean.cityName

            viewHolder.getBinding<CoreItemGuideSearchAddressBinding>().tvLocation.text = locationTypeBean.locationBean.location
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder, i: Int, obj: LocationTypeBean?) {
            bindItem(viewHolder as BindingViewHolder, i, obj)
        }
    }

    class PopularAddressDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<LocationTypeBean, RecyclerView.ViewHolder> {
        override fun isFullSpanItem(i: Int): Boolean {
            return false
        }

        override fun onCreate(context: Context, viewGroup: ViewGroup, i: Int): BindingViewHolder {
            return BindingViewHolder(CoreItemPopularAddressBinding.inflate(LayoutInflater.from(context), viewGroup, false))
        }

        fun bindItem(viewHolder: BindingViewHolder, i: Int, locationTypeBean: LocationTypeBean?) {
            if (locationTypeBean == null) {
                return
            }
            viewHolder.getBinding<CoreItemPopularAddressBinding>().tvCityName.text = locationTypeBean.locationBean.cityName

            viewHolder.getBinding<CoreItemPopularAddressBinding>().tvLocation.text = locationTypeBean.locationBean.location
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder, i: Int, obj: LocationTypeBean?) {
            bindItem(viewHolder as BindingViewHolder, i, obj)
        }
    }

    companion object {
        /**
         * Reads the itemType of the item at position i; an index outside the list throws
         * IndexOutOfBoundsException, and a null element throws NullPointerException from the !!
         * operator.
         */
        fun getItemType2(i: Int, list: List<LocationTypeBean?>): Int {
            return list[i]!!.itemType
        }
    }
}
