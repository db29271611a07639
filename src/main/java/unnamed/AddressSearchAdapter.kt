/*
 * Shows address search results in a RecyclerView list. The base adapter calls onCreateViewHolder
 * to inflate one row binding for each holder, then calls onBindViewHolder, which passes the holder
 * and item to bindAddress. bindAddress copies the city name and location into the row's two text
 * views.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.databinding.CoreItemSearchAddressBinding

class AddressSearchAdapter : BaseListAdapter<AddressBean>() {

    /**
     * A null item returns early and leaves the row untouched, so a recycled holder keeps the text
     * of the address it showed before.
     */
    fun bindAddress(holder: AddressViewHolder, position: Int, address: AddressBean?) {
        if (address == null) return
        holder.binding.tvCityName.setText(address.cityName)
        holder.binding.tvLocation.setText(address.location)
    }

    class AddressViewHolder(binding: CoreItemSearchAddressBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: CoreItemSearchAddressBinding

        init {
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding: CoreItemSearchAddressBinding = CoreItemSearchAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: AddressBean?) {
        // The cast assumes the holder was built by onCreateViewHolder here; a holder of any other
        // type throws ClassCastException.
        bindAddress(holder as AddressViewHolder, position, item)
    }
}
