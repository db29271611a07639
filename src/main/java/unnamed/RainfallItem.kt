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
}
