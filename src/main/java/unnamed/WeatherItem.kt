package unnamed

/** The weather tab's name for a card of the weather list. */
typealias WeatherItem = ListItem
