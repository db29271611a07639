/*
 * Holds six preformatted daily weather values as strings for a list row of item type 7, with value
 * equality over those six fields.
 */
package unnamed

class DailyDetail(
    var rain_pop: String,
    var humidity: String,
    var visibility: String,
    var wind_speed: String,
    var pressure: String,
    var cloud_cover: String
) : ListItem() {
    override fun getItemType(): Int = 7

    /**
     * Two details are equal only when all six strings match; hashCode mixes the same six fields,
     * so equal objects hash alike unless a var field changes after storage in a hash set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyDetail) return false

        if (rain_pop != other.rain_pop) return false
        if (humidity != other.humidity) return false
        if (visibility != other.visibility) return false
        if (wind_speed != other.wind_speed) return false
        if (pressure != other.pressure) return false
        if (cloud_cover != other.cloud_cover) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so field order matters.
        var result = rain_pop.hashCode()
        result = 31 * result + humidity.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + wind_speed.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + cloud_cover.hashCode()
        return result
    }

    override fun toString(): String {
        return "DDR(rain_pop=$rain_pop, humidity=$humidity, visibility=$visibility, wind_speed=$wind_speed, pressure=$pressure, cloud_cover=$cloud_cover)"
    }
}
