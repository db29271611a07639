/*
 * Pairs a list item type with the address it shows.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.adapter

import unnamed.AddressBean

data class LocationTypeBean(val itemType: Int, val locationBean: AddressBean)
