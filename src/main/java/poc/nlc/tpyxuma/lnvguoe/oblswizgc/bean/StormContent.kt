/*
 * Gson-mapped storm record. Each property binds to the JSON key of the same name, with govId
 * parsed as an integer and the other fields as strings.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean

import com.google.gson.annotations.SerializedName

data class StormContent(
    @SerializedName("name")
    val name: String,
    @SerializedName("speed")
    val speed: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("bashId")
    val bashId: String,
    @SerializedName("govId")
    val govId: Int,
    @SerializedName("status")
    val status: String,
)
