package unnamed

/** The 24-hour card: its tip (getRainState()) and the hours (weatherList). */
class HourlyForecastItem : ListItem() {
    private var header = WarningItem("")
    val weatherList = mutableListOf<HourWeather>()

    override fun getItemType(): Int = 3

    fun setHeader(item: WarningItem) {
        header = item
    }

    fun getRainState(): WarningItem = header

    fun getTemperatures(): List<HourWeather> = weatherList

    // The card's id is its type: the weather tab opens the hourly page for id 3.
    fun getId(): Long = getItemType().toLong()
}
