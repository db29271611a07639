/*
 * Holds an alarm's weather text fields and its lock-screen weather values. As a data class, it
 * gets generated equals, hashCode and copy over all fifteen constructor properties, which default
 * to zero, empty strings, empty lists or false. Four of them are var, so changing them changes
 * equality and hash results.
 */
package unnamed

data class AlarmWeatherInfo(
    var contentTxtResId: Int = 0,
    val titleText: String = "",
    var addressText: String = "",
    var replaceList: List<String> = emptyList(),
    var replaceColors: List<String> = emptyList(),
    val emptyContent: String = "",
    val isMatching: Boolean = false,
    val lockBgResId: Int = 0,
    val lockWeather: String = "",
    val lockBgWeatherResId: Int = 0,
    val lockTemperature: String = "",
    val lockLowTem: String = "",
    val lockHighTem: String = "",
    val lockHumidity: String = "",
    val lockUnit: String = ""
) {
    /**
     * Read-only alias that returns the current contentTxtResId, including later assignments.
     */
    val contentTextResId: Int get() = contentTxtResId

    /**
     * Replaces the generated toString, labelling output DON rather than AlarmWeatherInfo.
     */
    override fun toString(): String {
        // Prints every constructor property in declaration order.
        return "DON(contentTxtResId=$contentTxtResId, titleText=$titleText, " +
            "addressText=$addressText, replaceList=$replaceList, replaceColors=$replaceColors, " +
            "emptyContent=$emptyContent, isMatching=$isMatching, lockBgResId=$lockBgResId, " +
            "lockWeather=$lockWeather, lockBgWeatherResId=$lockBgWeatherResId, " +
            "lockTemperature=$lockTemperature, lockLowTem=$lockLowTem, lockHighTem=$lockHighTem, " +
            "lockHumidity=$lockHumidity, lockUnit=$lockUnit)"
    }
}
