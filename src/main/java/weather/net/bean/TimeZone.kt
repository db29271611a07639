/*
 * Gson-mapped time zone record holding its code, GMT offset, daylight-saving flag, name and next
 * offset change; every property has a default value.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

data class TimeZone(
    @SerializedName("Code") val code: String = "",
    @SerializedName("GmtOffset") val gmtOffset: Int = 0,
    @SerializedName("IsDaylightSaving") val isDaylightSaving: Boolean = false,
    @SerializedName("Name") val name: String = "",
    @SerializedName("NextOffsetChange") val nextOffsetChange: String = ""
)
