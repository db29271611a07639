package unnamed

/**
 * A card of the weather list. getItemType() is the key of the adapter's binder for the card;
 * getBackground() gives the colours of the current weather that the card is drawn in.
 */
abstract class ListItem {
    private var weatherColors = WeatherColors()

    abstract fun getItemType(): Int

    fun setWeatherColors(colors: WeatherColors) {
        weatherColors = colors
    }

    fun getBackground(): WeatherColors = weatherColors
}
