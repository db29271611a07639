package unnamed

/**
 * An event of WeatherEventBus. type: "1" weather tab, "2" radar tab, "3"/"4" settings changed,
 * "5" show a storm (bashId, govId) on the hurricane tab, "6" the number of active storms.
 */
data class StormEvent(
    val type: String,
    val stormCount: Int = 0,
    val message: String = "",
    val position: Int = -1,
    val bashId: String = "",
    val govId: Int = 0,
    val isTropical: Boolean = false,
    val showAd: Boolean = false
)
