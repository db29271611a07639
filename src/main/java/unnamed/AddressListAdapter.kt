/*
 * Shows AddressBean items in a RecyclerView. onCreateViewHolder inflates one item binding per row,
 * and onBindViewHolder casts the holder back and passes it to bindItem, which copies the city name
 * and location into the row's two text views.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemMyAddressBinding

class AddressListAdapter : BaseListAdapter<AddressBean>() {

    class AddressViewHolder(val binding: CoreItemMyAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AddressViewHolder {
        /**
         * attachToRoot is false because the RecyclerView adds the row view to its parent itself.
         */
        val binding = CoreItemMyAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: AddressBean?) {
        // The unchecked cast relies on every holder coming from onCreateViewHolder above; any
        // other holder type throws ClassCastException.
        bindItem(holder as AddressViewHolder, position, item)
    }

    fun bindItem(holder: AddressViewHolder, position: Int, item: AddressBean?) {
        // A null item leaves a recycled holder showing whatever text it was last bound with.
        if (item == null) return
        holder.binding.tvCityName.text = item.cityName
        holder.binding.tvLocation.text = item.location
    }
}
