/*
 * Holds one location record mapped by Gson from capitalised JSON keys onto camel-case properties.
 * Strings default to empty, numbers to 0, the flag to false and lists to empty. Each nested
 * default is built by calling AdministrativeArea(), Country(), GeoPosition(), Region() or
 * TimeZone() with no arguments, so a missing key leaves a value in place of null.
 */
package weather.net.bean

import com.google.gson.annotations.SerializedName

/**
 * key falls back to an empty String when the JSON carries no Key, so an empty key marks an absent
 * one.
 */
data class CityLocation(
    @SerializedName("AdministrativeArea") val administrativeArea: AdministrativeArea = AdministrativeArea(),
    @SerializedName("Country") val country: Country = Country(),
    @SerializedName("DataSets") val dataSets: List<String> = emptyList(),
    @SerializedName("EnglishName") val englishName: String = "",
    @SerializedName("GeoPosition") val geoPosition: GeoPosition = GeoPosition(),
    @SerializedName("IsAlias") val isAlias: Boolean = false,
    @SerializedName("Key") val key: String = "",
    @SerializedName("LocalizedName") val localizedName: String = "",
    @SerializedName("PrimaryPostalCode") val primaryPostalCode: String = "",
    @SerializedName("Rank") val rank: Int = 0,
    @SerializedName("Region") val region: Region = Region(),
    @SerializedName("SupplementalAdminAreas") val supplementalAdminAreas: List<SupplementalAdminArea> = emptyList(),
    @SerializedName("TimeZone") val timeZone: TimeZone = TimeZone(),
    @SerializedName("Type") val type: String = "",
    @SerializedName("Version") val version: Int = 0
) {
    /**
     * Builds the text by concatenation under the label DCG, listing all fifteen properties in
     * declaration order, with nested objects shown by their own toString.
     */
    override fun toString(): String =
        "DCG(administrativeArea=" + administrativeArea + ", country=" + country + ", dataSets=" + dataSets +
            ", englishName=" + englishName + ", geoPosition=" + geoPosition + ", isAlias=" + isAlias + ", key=" +
            key + ", localizedName=" + localizedName + ", primaryPostalCode=" + primaryPostalCode + ", rank=" +
            rank + ", region=" + region + ", supplementalAdminAreas=" + supplementalAdminAreas + ", timeZone=" +
            timeZone + ", type=" + type + ", version=" + version + ")"
}
