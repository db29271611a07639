import unnamed.LockWeatherInfo

/** The lock-screen weather cards; each is null when its condition isn't met or its data is missing. */
interface CardProvider {
    fun getRainHoursCard(): LockScreenConfig?
    fun getCurrentWeatherCard(): LockScreenConfig?
    fun getRainAlertCard(): LockScreenConfig?
    fun getTripCard(): LockScreenConfig?
    fun getEveningReminderCard(): LockScreenConfig?
    fun getWindAlertCard(): LockScreenConfig?
    fun getAlertCard(): LockScreenConfig?
    fun getTemperatureRangeCard(): LockScreenConfig?
    fun getSunlightAlertCard(): LockScreenConfig?
    fun getRainStopCard(): LockScreenConfig?
    fun getWeatherDetailCard(): LockWeatherInfo?
    fun getMorningReminderCard(): LockScreenConfig?
}
