package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * The defaults keep missing JSON keys as empty strings instead of null.
 */
data class Region(
    @SerializedName("EnglishName") val englishName: String = "",
    @SerializedName("ID") val iD: String = "",
    @SerializedName("LocalizedName") val localizedName: String = ""
)
