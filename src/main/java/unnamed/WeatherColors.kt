package unnamed

/**
 * The look of the weather screen for one kind of weather: the background drawable, the status-bar
 * colour and the colour of the cards (getColor()).
 */
data class WeatherColors(
    val bgDrawable: Int = 0,
    val statusBarColor: Int = 0,
    val infoBarColor: Int = 0
) {
    fun getColor(): Int = infoBarColor
}
