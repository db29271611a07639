/*
 * Turns cached weather data into lock-screen cards and one detail payload, one method per
 * scenario. Each method reads what it needs from WeatherDataManager and returns null when data is
 * missing or its condition fails. Any thrown exception is also caught and turned into null. The
 * condition-driven cards check a PushPrefs record before showing and write it afterwards, so each
 * shows at most once per day, per flag or per storm or alert ID. Those cards also log to
 * DebugLog3, report their own number to PushStatsReporter and set isMatching. The plain summary
 * cards skip these steps and can be rebuilt on every call.
 */
import android.graphics.Color
import app.weather.lock.screen.push.R
import app.location.manager.WeatherDataManager
import unnamed.StringIds
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import unnamed.AppPreferences2
import unnamed.DebugLog3
import unnamed.LockWeatherInfo
import unnamed.PushPrefs
import unnamed.PushStatsReporter
import unnamed.WeatherIconMatcher
import unnamed.formatDistance
import unnamed.formatTimestamp
import unnamed.getStringRes
import weather.net.bean.AlertRecord
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Builds lock-screen weather cards from repository caches.
 *
 * The provider decides whether each scenario should be displayed and maps
 * forecast, current-weather, alert, AQI, and push-state data into [LockScreenConfig].
 */
class WeatherCardProvider : CardProvider {
    /**
     * Re-reads the city from WeatherDataManager on every access, so each card gets the current
     * value without a cached copy.
     */
    val cityName: String get() = WeatherDataManager.getCityName()

    /**
     * Decides whether a time range is satisfied.
     *
     * @param timeStr Target time text.
     * @param startTime Start time text.
     * @param endTime End time text.
     * @return Whether the target time lies within the range; false if any text cannot be parsed.
     */
    fun isTimeInRange(timeStr: String, startTime: String, endTime: String): Boolean {
        return try {
            // All three texts must be zero-padded 24-hour "HH:mm". For example "7:05" or
            // "19:00:00" fail to parse, and the catch turns that into false.
            val fmt = DateTimeFormatter.ofPattern("HH:mm")
            val target = LocalTime.parse(timeStr, fmt)
            val start = LocalTime.parse(startTime, fmt)
            val end = LocalTime.parse(endTime, fmt)
            // A zero-length range matches only its exact minute.
            if (start == end) return target == start
            // Both ends are inclusive. With 17:00–19:00, "19:00" gives true and "19:01" gives
            // false. A range whose start is after its end, such as 22:00–02:00, never matches,
            // because no time is both at or after 22:00 and at or before 02:00.
            !target.isBefore(start) && !target.isAfter(end)
        } catch (_: DateTimeParseException) {
            false
        }
    }

    /**
     * Builds the rainy-hours summary card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getRainHoursCard(): LockScreenConfig? {
        return try {
            // Uses the hourly data, not the forecast list that the rain alert and rain stop cards
            // use.
            val forecast = WeatherDataManager.getHourlyData() ?: return null
            val list = forecast.list
            if (list.isEmpty()) return null

            // 下雨小时数
            val count = list.count { it.rain > 0 }
            // 最低温
            val min = list.minBy { it.temp.min }
            // The minimum is taken over temp.min of every hourly item. Given rain values [0, 1.2,
            // 0.5], count is 2, so values becomes ["2", <lowest min>]. The lowest minimum is
            // formatted with true, unlike the other cards' calls.
            val minStr = min.temp.min.formatDistance(true)

            // An empty list already returned null above, so minBy cannot throw here for lack of
            // items.
            LockScreenConfig(
                iconRes = StringIds.rainHoursIconRes(),
                title = Utils.getApp().getString(StringIds.rainHoursTitleRes()),
                subLine = cityName,
                values = listOf(count.toString(), minStr),
                colorInts = listOf(Color.parseColor("#FFDE5B"))
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the current-weather summary card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getCurrentWeatherCard(): LockScreenConfig? {
        return try {
            val currentWeatherData = WeatherDataManager.getCurrentWeatherData() ?: return null
            // The first weather entry's description is used, followed by a full-width comma. If
            // there are no entries, the part is dropped and the text goes straight from city to
            // temperatures.
            val weatherDes =
                if (currentWeatherData.weather.isNotEmpty()) currentWeatherData.weather[0].description + "，" else ""
            val temp =
                currentWeatherData.main.tempMin.formatDistance(false) + "/" + currentWeatherData.main.tempMax.formatDistance()
            // For example, "City，light rain，<min>/<max>". The city appears both here and in
            // subLine.
            val des = (cityName + "，") + weatherDes + temp
            LockScreenConfig(
                iconRes = StringIds.currentWeatherIconRes(),
                title = Utils.getApp().getString(StringIds.currentWeatherTitleRes()),
                subLine = cityName,
                values = listOf(des),
                colorInts = listOf(Color.parseColor("#FFDE5B"))
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the card shown when it is raining now and no rain is forecast for the next hour.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getRainAlertCard(): LockScreenConfig? {
        return try {
            val currentWeatherData = WeatherDataManager.getCurrentWeatherData() ?: return null
            // Once-per-day gate: today's "yyyy-MM-dd" is compared with the stored date, which is
            // written below only when the card is actually built.
            if (formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd") == PushPrefs.getStopRain()) {
                DebugLog3.logPush { it.append("[条件推送] 不满足停雨条件。已经展示过") }
                return null
            }
            // It must be raining now. Zero or negative current rain ends here.
            if (currentWeatherData.rain.amount <= 0) {
                DebugLog3.logPush { it.append("[条件推送] 不满足停雨条件。当前未下雨") }
                return null
            }
            val forecast = WeatherDataManager.getForecastData() ?: return null
            val list = forecast.list
            if (list.isEmpty()) return null
            // Only the first forecast item is checked. A positive rain.h there means rain
            // continues, so no card is built. Together with the check above, the card needs
            // current rain above 0 and first-item rain.h at or below 0. This is the reverse of
            // getRainStopCard.
            if (list[0].rain.h > 0) {
                DebugLog3.logPush { it.append("[条件推送] 不满足停雨条件。1h后仍在下雨") }
                return null
            }
            val content = Utils.getApp().getString(StringIds.rainAlertMessageRes())
            // The message text is resolved before the date is stored. If that lookup throws, the
            // day stays unmarked and a later call can try again.
            PushPrefs.setStopRain(formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"))
            DebugLog3.logPush { it.append("[条件推送] 满足停雨提醒条件") }
            PushStatsReporter.reportDoneCondition(4)
            LockScreenConfig(
                iconRes = StringIds.rainAlertIconRes(),
                title = Utils.getApp().getString(StringIds.rainAlertTitleRes()),
                subLine = cityName,
                values = listOf(content),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the air-quality card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getTripCard(): LockScreenConfig? {
        return try {
            // Nothing is checked before building. Whatever getAqiLevelInfo returns for the cached
            // value is used, and only a thrown exception yields null.
            val aqiData = WeatherDataManager.getCachedAqi()
            val aqiLevelInfo = WeatherDataManager.getAqiLevelInfo(aqiData)
            LockScreenConfig(
                iconRes = StringIds.tripIconRes(),
                title = Utils.getApp().getString(StringIds.tripTitleRes()),
                subLine = cityName,
                values = listOf("\"${aqiLevelInfo.first}\""),
                colorInts = listOf(Color.parseColor("#FFDE5B"))
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the evening-reminder card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getEveningReminderCard(): LockScreenConfig? {
        return try {
            // This flag is set to true below, and this class never clears it.
            if (PushPrefs.getHadShowEvening()) {
                DebugLog3.logPush { it.append("[条件推送] 不满足晚上提醒条件，已经触发过") }
                return null
            }
            // Current local time is checked against 17:00–19:00 inclusive, using isTimeInRange
            // above.
            val specifyTime =
                isTimeInRange(formatTimestamp(System.currentTimeMillis(), "HH:mm"), "17:00", "19:00")
            if (!specifyTime) {
                DebugLog3.logPush { it.append("[条件推送] 不满足晚上提醒条件") }
                return null
            }

            val forecast = WeatherDataManager.getHourlyData() ?: return null
            // Index 1 of the hourly list is used here. A list with fewer than two items throws,
            // and the catch returns null.
            val tomorrow = forecast.list[1]
            // The weather's main text is joined with ". " whether or not an entry exists. An empty
            // weather list therefore leaves a leading ". ".
            val weather = (if (tomorrow.weather.isNotEmpty()) tomorrow.weather[0].main else "") + ". "
            val temp =
                weather +
                        Utils.getApp().getString(StringIds.maxTempLabelRes()) +
                        "：" + tomorrow.temp.max.formatDistance() + "，" +
                        Utils.getApp().getString(StringIds.minTempLabelRes()) +
                        "：" + tomorrow.temp.min.formatDistance() + ". "
            // The flag is written only after the text is fully built, so a failure while building
            // leaves it unset.
            PushPrefs.setHadShowEvening(true)
            DebugLog3.logPush { it.append("[条件推送] 满足晚间提醒条件") }
            PushStatsReporter.reportDoneCondition(7)
            LockScreenConfig(
                iconRes = StringIds.eveningIconRes(),
                title = Utils.getApp().getString(StringIds.eveningTitleRes()),
                subLine = cityName,
                values = listOf(temp),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the wind alert card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getWindAlertCard(): LockScreenConfig? {
        return try {
            val cyclones = WeatherDataManager.getActiveStormList()
            if (cyclones.isEmpty()) return null
            // If any active storm's name is already stored, the card is suppressed. For example,
            // active [A, B] with nothing stored shows the card and stores A. The next call finds A
            // and returns null, even though B was never stored.
            val hadShowCyclone =
                cyclones.firstOrNull { PushPrefs.getStormNames().contains(it.name) } != null
            if (hadShowCyclone) {
                DebugLog3.logPush { it.append("[条件推送] 不满足飓风提醒条件，已经触发过") }
                return null
            }
            // Only the first storm's name is recorded. This happens before the message lookup, so
            // a failure after this line still marks the storm as shown.
            PushPrefs.addStormName(cyclones[0].name) // 添加飓风名字
            val content = Utils.getApp().getString(StringIds.windMessageRes())
            DebugLog3.logPush { it.append("[条件推送] 满足飓风条件") }
            PushStatsReporter.reportDoneCondition(2)
            LockScreenConfig(
                iconRes = StringIds.windIconRes(),
                title = Utils.getApp().getString(StringIds.windTitleRes()),
                subLine = cityName,
                values = listOf(content),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the weather-alert card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getAlertCard(): LockScreenConfig? {
        return try {
            val alerts = (WeatherDataManager.getAlertData() as List<AlertRecord>)
            if (alerts.isEmpty()) return null
            // Stored IDs are compared as strings, so alertId is converted before the lookup. As
            // with cyclones, only the first alert's ID is recorded.
            val hadShowAlert = alerts.firstOrNull {
                PushPrefs.getAlertIds().contains(it.alertId.toString())
            } != null
            if (hadShowAlert) {
                DebugLog3.logPush { it.append("[条件推送] 不满足警报条件，已经触发过") }
                return null
            }
            // The raw alertId is stored here, while the lookup above compares string forms.
            PushPrefs.addAlertId(alerts[0].alertId)
            val content = Utils.getApp().getString(StringIds.alertMessageRes())
            DebugLog3.logPush { it.append("[条件推送] 满足警报条件") }
            PushStatsReporter.reportDoneCondition(1)
            LockScreenConfig(
                iconRes = StringIds.alertIconRes(),
                title = Utils.getApp().getString(StringIds.alertTitleRes()),
                subLine = cityName,
                values = listOf(content),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the temperature-range card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getTemperatureRangeCard(): LockScreenConfig? {
        return try {
            val forecast = WeatherDataManager.getForecastData() ?: return null
            val list = forecast.list
            // isNullOrEmpty also covers a null list, which the other forecast readers do not
            // check.
            if (list.isNullOrEmpty()) return null

            // The lowest tempMin across all forecast items becomes the only value shown, formatted
            // with the default formatDistance. It uses a different accent color from the other
            // cards.
            val minTemps = list.minBy { item -> item.main.tempMin }

            val maxTemps = list.maxBy { item -> item.main.tempMax }
            maxTemps.main.tempMax
            val lowestTemp = minTemps.main.tempMin

            val lowestTempStr = lowestTemp.formatDistance()
            LockScreenConfig(
                iconRes = StringIds.tempRangeIconRes(),
                title = Utils.getApp().getString(StringIds.tempRangeTitleRes()),
                subLine = cityName,
                values = listOf(lowestTempStr),
                colorInts = listOf(Color.parseColor("#38F2FF"))
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the sunlight-alert card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getSunlightAlertCard(): LockScreenConfig? {
        try {
            // The flag is read first, but missing current data returns null on the next line
            // before the flag is checked or logged.
            val hadShowSun = PushPrefs.getHadShowSunset()
            val currentWeatherData = WeatherDataManager.getCurrentWeatherData() ?: return null
            if (hadShowSun) {
                DebugLog3.logPush { it.append("[条件推送] 不满足日落条件，已经触发过") }
                return null
            }
            // A sunset given in seconds is converted to milliseconds
            val sunset = if (currentWeatherData.sys.sunset.toString().length <= 10)
                // Values of at most 10 digits are treated as seconds and scaled to milliseconds.
                // Longer values are used as they are. For example, a 10-digit 1_234_567_890
                // becomes 1_234_567_890_000.
                currentWeatherData.sys.sunset * 1000 else currentWeatherData.sys.sunset
            // Minutes between now and sunset
            val diff = TimeUtils.getTimeSpan(sunset, System.currentTimeMillis(), TimeConstants.MIN)

            // The card is shown only before sunset, when the gap is at least 30 and under 91
            // minutes. Sunset 45 minutes away passes. Sunset 20 or 95 minutes away, or already
            // past, returns null and logs both timestamps and the gap.
            if (System.currentTimeMillis() > sunset || !(30 <= diff && diff < 91)) {
                DebugLog3.logPush { it.append("[条件推送] 不满足日落条件，当前时间：${System.currentTimeMillis()},日落时间：${sunset},差值为 ${diff}") }
                return null
            }

            // The flag is set before the message is built. A failing string lookup still leaves it
            // set, so the card is skipped on later calls.
            PushPrefs.setHadShowSunset(true)
            val content = Utils.getApp().getString(
                StringIds.sunlightMessageRes(),
                formatTimestamp(sunset, "HH:mm")
            )
            DebugLog3.logPush { it.append("[条件推送] 满足日落条件") }
            PushStatsReporter.reportDoneCondition(5)
            return LockScreenConfig(
                iconRes = StringIds.sunlightIconRes(),
                title = Utils.getApp().getString(StringIds.sunlightTitleRes()),
                subLine = cityName,
                values = listOf(content),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Builds the card shown when it is dry now and rain is forecast for the next hour.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getRainStopCard(): LockScreenConfig? {
        return try {
            val currentWeatherData = WeatherDataManager.getCurrentWeatherData() ?: return null
            val currentDate = formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
            // This uses its own stored date, separate from getRainAlertCard's, so both cards can
            // appear on the same day.
            if (currentDate == PushPrefs.getRaining()) {
                DebugLog3.logPush { it.append("[条件推送] 不满足下雨条件。已经展示过") }
                return null
            }

            // It must be dry now. Any positive current rain means rain has already started.
            if (currentWeatherData.rain.amount > 0) {
                DebugLog3.logPush { it.append("[条件推送] 不满足下雨条件。当前已在下雨") }
                return null
            }
            val forecast = WeatherDataManager.getForecastData() ?: return null
            val list = forecast.list
            if (list.isEmpty()) return null
            // Rain is required in the first forecast item. Zero or negative rain.h there ends
            // here.
            if (list[0].rain.h <= 0) {
                DebugLog3.logPush { it.append("[条件推送] 不满足下雨条件。1h后没有下雨") }
                return null
            }
            val content = Utils.getApp().getString(StringIds.rainStopMessageRes())
            // The date is stored only after the message text is resolved, as in getRainAlertCard.
            PushPrefs.setRaining(formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")) // 记录这次开始下雨的时间
            DebugLog3.logPush { it.append("[条件推送] 满足降雨提醒条件") }
            PushStatsReporter.reportDoneCondition(3)
            LockScreenConfig(
                iconRes = StringIds.rainStopIconRes(),
                title = Utils.getApp().getString(StringIds.rainStopTitleRes()),
                subLine = cityName,
                values = listOf(content),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Builds the full weather-detail payload for the lock-screen detail view.
     *
     * @return The weather details, or null when they are not available.
     */
    override fun getWeatherDetailCard(): LockWeatherInfo? {
        try {
            val currentWeatherData = WeatherDataManager.getCurrentWeatherData() ?: return null
            // Without at least one weather entry there is no description or icon ID, so no detail
            // payload is built at all.
            if (currentWeatherData.weather.isEmpty()) return null

            val currentCondition = currentWeatherData.weather[0].description
            // Two icons come from different fields of the same entry: the small one from the
            // numeric id and the large one from the icon field.
            val weatherCodeIcon = WeatherDataManager.getSmallIconRes(currentWeatherData.weather[0].id)
            val weatherConditionIcon = WeatherDataManager.getLargeIconRes(currentWeatherData.weather[0].icon)
            val forecast = WeatherDataManager.getForecastData()
            // A missing forecast becomes an empty list rather than null, so the hourly header is
            // built either way.
            val forecastItems = forecast?.list.orEmpty()
            val hourlyInfo = WeatherDataManager.buildHourlyHeader(forecastItems)
            val aqi = WeatherDataManager.getAqiLevelInfo(WeatherDataManager.getCachedAqi())
            // Only the size of the alert list is used. Zero selects the no-warning text. For
            // example, 3 selects the warning text.
            val alertCount = (WeatherDataManager.getAlertData() as List<AlertRecord>).size
            val weatherAlert =
                if (alertCount <= 0) getStringRes(StringIds.noWarningTipRes()) else getStringRes(
                    StringIds.warningTipRes()
                )

            val isSunny = WeatherIconMatcher.isClearSky(currentWeatherData.weather[0].id)

            // The current temperature is formatted with false, while min and max use the default
            // form, matching the current-weather card.
            val temp = currentWeatherData.main.temp.formatDistance(false)
            val minTemp = currentWeatherData.main.tempMin.formatDistance()
            val maxTemp = currentWeatherData.main.tempMax.formatDistance()
            val humidity = currentWeatherData.main.humidity.toString() + "%"
            // Unit setting 1 selects Celsius
            val tempUnit = if (AppPreferences2.getTemperatureUnit() == 1) "°C" else "°F"
            val aqiLevelInfo = aqi.first
            // rain.amount is shown with a "%" suffix, even though the cards above compare it
            // against zero.
            val precipitation = currentWeatherData.rain.amount.toString() + "%"
            // Wind speed is shown as the raw number with "m/s" appended, with no conversion.
            val windSpeed = currentWeatherData.wind.speed.toString() + "m/s"
            val forecastPair = Pair(hourlyInfo.getIconRes(), hourlyInfo.getText())
            // With alerts, for example 3, values is ["3"] and the icon is the active one. With
            // none, values is empty and the icon is the inactive one.
            val warningTip = WarningTip(
                weatherAlert,
                if (alertCount <= 0) emptyList() else listOf(alertCount.toString()),
                listOf("#E52B17"),
                Color.parseColor("#333333"),
                if (alertCount <= 0) R.drawable.ic_warning_none else R.drawable.ic_warning_active
            )
            // The sun icon follows WeatherIconMatcher's clear-sky test on the first weather
            // entry's id.
            val sunDirectionIconRes = if (isSunny) R.drawable.ic_detail_sunny else R.drawable.ic_detail_not_sunny
            return LockWeatherInfo(
                weatherCodeIcon,
                currentCondition,
                weatherConditionIcon,
                temp,
                minTemp,
                maxTemp,
                humidity,
                tempUnit,
                precipitation,
                aqiLevelInfo,
                windSpeed,
                forecastPair,
                warningTip,
                sunDirectionIconRes
            )
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Builds the morning-reminder card.
     *
     * @return The card, or null when it is not shown.
     */
    override fun getMorningReminderCard(): LockScreenConfig? {
        return try {
            // This mirrors the evening card but uses its own flag, window and list index.
            if (PushPrefs.getHadShowMorning()) {
                DebugLog3.logPush { it.append("[条件推送] 不满足早上提醒条件，已经触发过") }
                return null
            }
            val specifyTime =
                isTimeInRange(formatTimestamp(System.currentTimeMillis(), "HH:mm"), "07:00", "08:00")
            if (!specifyTime) {
                DebugLog3.logPush { it.append("[条件推送] 不满足早上提醒条件") }
                return null
            }

            val forecast = WeatherDataManager.getHourlyData() ?: return null
            // Index 0 of the hourly list is used. An empty list throws here, and the catch returns
            // null.
            val tomorrow = forecast.list[0]
            // Unlike the evening card, the separator is added only when a weather entry exists, so
            // an empty list adds nothing before the labels.
            val weather = if (tomorrow.weather.isNotEmpty()) tomorrow.weather[0].main + "，" else ""
            val temp =
                weather +
                        Utils.getApp().getString(StringIds.maxTempLabelRes()) +
                        "：" + tomorrow.temp.max.formatDistance() + "，" +
                        Utils.getApp().getString(StringIds.minTempLabelRes()) +
                        "：" + tomorrow.temp.min.formatDistance() + ". "
            // The flag is set only after the text is built. This class never resets it.
            PushPrefs.setHadShowMorning(true)
            DebugLog3.logPush { it.append("[条件推送] 满足早上提醒条件") }
            PushStatsReporter.reportDoneCondition(6)
            LockScreenConfig(
                iconRes = StringIds.morningIconRes(),
                title = Utils.getApp().getString(StringIds.morningTitleRes()),
                subLine = cityName,
                values = listOf(temp),
                colorInts = listOf(Color.parseColor("#FFDE5B")),
                isMatching = true
            )
        } catch (_: Exception) {
            null
        }
    }
}
