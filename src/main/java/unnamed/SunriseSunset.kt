/*
 * A list item that carries sunrise and sunset strings, reports item type 8, and is equal to
 * another item only when both strings match.
 */
package unnamed

class SunriseSunset(sunrise: String, sunset: String) : ListItem() {
    val sunrise: String
    val sunset: String

    init {
        this.sunrise = sunrise
        this.sunset = sunset
    }

    override fun getItemType(): Int {
        // Type code 8 sets this entry apart from other ListItem kinds.
        return 8
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SunriseSunset) return false
        var that: SunriseSunset = other
        if (this.sunrise != that.sunrise) return false
        if (this.sunset != that.sunset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.sunrise.hashCode()
        // Hash equals sunrise.hashCode() * 31 + sunset.hashCode(), so swapping the two strings
        // usually gives a different hash.
        return result * 31 + this.sunset.hashCode()
    }

    override fun toString(): String {
        return "DDQ(sunrise=" + this.sunrise + ", sunset=" + this.sunset + ")"
    }
}
