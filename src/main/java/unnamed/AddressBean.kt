package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A place that the user chose, searched or is at: its names, its coordinates as the text that
 * the location cache stores, and two flags (the chosen one, the device's current place). Gson
 * reads it from geocoding results (Nominatim's place_id, lat, lon, name, display_name) and from the
 * saved address list.
 */
data class AddressBean(
    @SerializedName("place_id") val id: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("province") val province: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("district") val district: String = "",
    @SerializedName("street") val street: String = "",
    @SerializedName("lat") val latitude: String = "",
    @SerializedName("lon") val longitude: String = "",
    @SerializedName("timeZone") val timeZone: String = "",
    @SerializedName("postalCode") val postalCode: String = "",
    @SerializedName("adCode") val adCode: String = "",
    @SerializedName("display_name") val fullAddress: String = "",
    @SerializedName("isSelected") var isSelected: Boolean = false,
    @SerializedName("isCurrent") var isCurrent: Boolean = false,
) {
    /** Set on a chosen copy: whether the place is not in the saved list, and whether it came from the recent list. */
    var notSaved: Boolean = false
    var recent: Boolean = false

    val lat: String get() = latitude

    val lng: String get() = longitude

    fun latitude(): String = latitude

    fun longitude(): String = longitude

    /** The place's own name: its city, else its name, else the first part of its full address. */
    val cityName: String get() = city.ifEmpty { name.ifEmpty { fullAddress.substringBefore(",") } }

    fun cityName(): String = cityName

    /** Where the place lies: its province and country. */
    val location: String get() = listOf(province, country).filter { it.isNotEmpty() }.joinToString(", ")

    fun address(): String = fullAddress

    fun getDisplayName(): String = fullAddress.ifEmpty { cityName }
}
