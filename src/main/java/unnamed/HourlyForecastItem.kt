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

    fun getId(): Long = weatherList.hashCode().toLong()
}
