package unnamed

/**
 * The 15-day card: its tip (getDayState()), the lowest temperature, the rainy-days text and the
 * days (temperatureList).
 */
class DailyForecastItem : ListItem() {
    private var header = WarningItem("")
    private var minTempText = ""
    private var rainDaysText = ""
    val temperatureList = mutableListOf<DailyTemperature>()

    override fun getItemType(): Int = 4

    fun setHeader(item: WarningItem) {
        header = item
    }

    fun setMinTempText(text: String) {
        minTempText = text
    }

    fun setRainDaysText(text: String) {
        rainDaysText = text
    }

    fun getDayState(): WarningItem = header

    fun getLowest(): String = minTempText

    fun getRainDay(): String = rainDaysText

    fun getTemperatures(): List<DailyTemperature> = temperatureList

    // The card's id is its type: the weather tab opens the daily page for id 4.
    fun getId(): Long = getItemType().toLong()
}
