/*
 * Gson model of an administrative area that maps the capitalized JSON keys to properties. Every
 * parameter has a default, so a missing key leaves an empty string, or 0 for level.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

data class AdministrativeArea(
    @SerializedName("CountryID") val countryID: String = "",
    @SerializedName("EnglishName") val englishName: String = "",
    @SerializedName("EnglishType") val englishType: String = "",
    @SerializedName("ID") val iD: String = "",
    @SerializedName("Level") val level: Int = 0,
    @SerializedName("LocalizedName") val localizedName: String = "",
    @SerializedName("LocalizedType") val localizedType: String = "",
)
