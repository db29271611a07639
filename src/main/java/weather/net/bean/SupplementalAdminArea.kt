/*
 * Gson-mapped record of a supplemental admin area: English name, numeric level and localized name.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

data class SupplementalAdminArea(
    @SerializedName("EnglishName") val englishName: String = "",
    @SerializedName("Level") val level: Int = 0,
    @SerializedName("LocalizedName") val localizedName: String = ""
)
