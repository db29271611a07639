package unnamed

import android.text.SpannableString

/** The rain card: when rain starts and stops, whether it rains now, and the hourly rainfall. */
class RainfallItem : ListItem() {
    private var rainStartText = SpannableString("")
    private var rainStopText = SpannableString("")
    private var raining = false
    private var rainList: List<HourlyRain> = emptyList()

    override fun getItemType(): Int = 2

    fun setRainStartText(text: SpannableString) {
        rainStartText = text
    }

    fun setRainStopText(text: SpannableString) {
        rainStopText = text
    }

    fun setRaining(value: Boolean) {
        raining = value
    }

    fun setRainList(list: List<HourlyRain>) {
        rainList = list
    }

    // The rainfall page's names: the hours, whether it is dry now, and the tip for dry (when rain
    // starts) or rainy weather (when it stops).
    fun hourlyRains(): List<HourlyRain> = rainList
    fun isGoodWeather(): Boolean = !raining
    fun goodTip(): SpannableString = rainStartText
    fun badTip(): SpannableString = rainStopText
}
