/*
 * Turns the JSON strings cached in WeatherCache into the models the weather screens show: current
 * conditions, hourly and daily forecasts, rain timelines, air quality, alerts and tropical storms.
 * Weather condition codes and icon strings are also mapped to drawables and colors. Each reader
 * parses one cache field with JsonUtil2, using a Gson TypeToken for list types, and returns null,
 * an empty list or a default value when the cache is empty or parsing throws. buildHomeCards is
 * the main entry point: it parses the current weather once and calls the builders in a fixed
 * order, each appending its card to one shared list. buildStormCard also writes the storms it
 * shows back to WeatherCache.activeStormsDataList, which getCachedStormContents reads later.
 */
package app.location.manager

import android.graphics.Color
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.bean.StormContent
import weather.net.bean.AirPollutionResponse
import weather.net.bean.CurrentWeatherData
import weather.net.bean.DailyForecastData
import weather.net.bean.HourlyForecastData
import weather.net.bean.TropicalStatus
import weather.net.bean.StormWarning
import weather.net.bean.TropicalCyclone
import weather.net.bean.AlertRecord
import unnamed.AirDetailItem
import unnamed.DailyDetail
import unnamed.DailyForecastItem
import unnamed.DailyTemperature
import unnamed.buildHighlightedText
import unnamed.HourWeather
import unnamed.HourlyForecastItem
import unnamed.HourlyRain
import unnamed.HurricaneItem
import unnamed.JsonUtil2
import unnamed.LocationHelper
import unnamed.MessageBatch
import unnamed.RainfallItem
import unnamed.SunriseSunset
import unnamed.StringIds
import unnamed.formatDateDefault
import unnamed.formatDateLocal
import unnamed.formatDateSlash
import unnamed.formatDistance
import unnamed.formatHour12
import unnamed.formatHour24
import unnamed.formatTimeWithOptions
import unnamed.formatWithUnit
import unnamed.toKmh
import unnamed.UnitConverter
import unnamed.ViewUtils
import unnamed.WeatherCache
import unnamed.WeatherIconMatcher
import unnamed.WeatherInfo
import unnamed.WarningItem
import unnamed.StormForecastItem
import unnamed.WeatherColors

/**
 * Holds no fields of its own; every value it works from is read from WeatherCache on each call, so
 * results change as soon as the cache does.
 */
object WeatherDataManager {

    /**
     * The predicates are tested top to bottom and the first match wins, so an id accepted by two
     * matchers takes the earlier branch. Ids matched by none get the same colors as clear.
     * Color.parseColor reads the eight-digit info bar strings as #AARRGGBB, so those colors are
     * partly transparent.
     */
    fun getWeatherColors(weatherId: Int): WeatherColors = when {
        WeatherIconMatcher.isClearCode(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.t,
            statusBarColor = Color.parseColor("#4684C9"),
            infoBarColor = Color.parseColor("#CC2B5AAC")
        )
        WeatherIconMatcher.isFewClouds(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.o,
            statusBarColor = Color.parseColor("#4E8DD4"),
            infoBarColor = Color.parseColor("#CC185597")
        )
        WeatherIconMatcher.isCloudy(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.q,
            statusBarColor = Color.parseColor("#9CA6B7"),
            infoBarColor = Color.parseColor("#CC485975")
        )
        WeatherIconMatcher.isDrizzleOrRain(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.r,
            statusBarColor = Color.parseColor("#52687F"),
            infoBarColor = Color.parseColor("#CC3C4F69")
        )
        WeatherIconMatcher.isAtmosphere(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.p,
            statusBarColor = Color.parseColor("#858480"),
            infoBarColor = Color.parseColor("#CC605F5E")
        )
        WeatherIconMatcher.isThunderstorm(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.u,
            statusBarColor = Color.parseColor("#4D6079"),
            infoBarColor = Color.parseColor("#CC39485D")
        )
        WeatherIconMatcher.isSnow(weatherId) -> WeatherColors(
            bgDrawable = R.drawable.s,
            statusBarColor = Color.parseColor("#799ECB"),
            infoBarColor = Color.parseColor("#CC405C7F")
        )
        else -> WeatherColors(
            bgDrawable = R.drawable.t,
            statusBarColor = Color.parseColor("#4684C9"),
            infoBarColor = Color.parseColor("#CC2B5AAC")
        )
    }

    /**
     * Uses the same predicate order and the same drawables as getWeatherColors, so a mapping
     * changed in one must be changed in the other or the background and status bar colors will
     * disagree.
     */
    fun getBackgroundRes(weatherId: Int): Int = when {
        WeatherIconMatcher.isClearCode(weatherId) -> R.drawable.t
        WeatherIconMatcher.isFewClouds(weatherId) -> R.drawable.o
        WeatherIconMatcher.isCloudy(weatherId) -> R.drawable.q
        WeatherIconMatcher.isDrizzleOrRain(weatherId) -> R.drawable.r
        WeatherIconMatcher.isAtmosphere(weatherId) -> R.drawable.p
        WeatherIconMatcher.isThunderstorm(weatherId) -> R.drawable.u
        WeatherIconMatcher.isSnow(weatherId) -> R.drawable.s
        else -> R.drawable.t
    }

    /**
     * Reads the list that buildStormCard serialized. An empty cache string or any parse error
     * gives an empty list.
     */
    fun getCachedStormContents(): List<StormContent> {
        return try {
            val json = WeatherCache.activeStormsDataList
            if (json.isNotEmpty()) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds StormContent objects rather than untyped maps.
                val listType = object : TypeToken<List<StormContent>>() {}.type
                JsonUtil2.fromJsonByType<List<StormContent>>(
                    json,
                    listType
                )
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Fills a fresh WeatherInfo. Besides the fields taken from main, it also reads the alert, air
     * quality and city name caches through fillCurrentWeather.
     */
    fun buildCurrentWeather(main: CurrentWeatherData): WeatherInfo{
        return fillCurrentWeather(WeatherInfo(), main)
    }

    /**
     * The predicates below are grouped in fives, one group per metric, and each group is passed in
     * ascending order to classifyByThresholds. A predicate's position in the argument list, not
     * its name, decides which level it stands for.
     */
    private fun isBelow20(it:Double)=it<20.0

    private fun isBetween20And50(it:Double)=it>=20.0 && it<50.0

    private fun isBetween50And100(it:Double)=it>=50.0 && it<100.0

    private fun isBetween100And200(it:Double)=it>=100.0 && it<200.0

    private fun isAbove200(it:Double)=it>200.0

    /**
     * PM2.5 bands, used by getPm25Levels: below 10, 10 to 25, 25 to 50, 50 to 75, and above 75.
     */
    private fun isBelow10(it:Double)=it<10.0

    private fun isBetween10And25(it:Double)=it>=10.0 &&it<25.0

    private fun isBetween25And50(it:Double)=it>=25.0 &&it<50.0

    private fun isBetween50And75(it:Double)=it>=50.0 &&it< 75.0

    /**
     * UV bands, used by getUvLevels, split at 2, 3, 4 and 5.
     */
    private fun isBetween0And2(it:Double)=it>0.0 && it< 2.0

    private fun isAbove75(it:Double)=it> 75.0

    private fun isBetween2And3(it:Double)=it>=2.0 && it<3.0

    private fun isBetween3And4(it:Double)=it>=3.0 && it<4.0

    private fun isBetween4And5(it:Double)=it>=4.0 && it<5.0

    private fun isAtLeast5(it:Double)=it>=5.0

    /**
     * Wind bands, used by getWindLevels, split at 60, 100, 140 and 180.
     */
    private fun isBelow60(it:Double)=it<60.0

    private fun isBetween60And100(it:Double)=it>=60.0 && it<100.0

    private fun isBetween100And140(it:Double)=it>=100.0 && it<140.0

    private fun isBetween140And180(it:Double)=it>=140.0 && it<180.0

    private fun isAbove180(it:Double)=it>180.0

    /**
     * Pairs a value with a level number from 1 to 5 and that level's label. The level list and the
     * predicates are handed to WeatherIconMatcher.selectData. Every caller passes five predicates,
     * ordered like the levels from good to very poor.
     */
    fun classifyByThresholds(
        value: Double,
        vararg predicates: (Double) -> Boolean
    ): Pair<Int, String> {
        // The labels are resolved through ViewUtils on every call rather than cached, and each
        // level number is paired with its resolved string.
        val levels = listOf(
            1 to StringIds.aqiGood(),
            2 to StringIds.aqiFair(),
            3 to StringIds.aqiModerate(),
            4 to StringIds.aqiPoor(),
            5 to StringIds.aqiVeryPoor()
        ).map { (key, resId) -> key to ViewUtils.getString(resId) }

        return WeatherIconMatcher.selectData(
            value,
            predicates.toList(),
            levels
        )
    }

    /**
     * Example: 35.0 fails isBelow20 and passes isBetween20And50, the second predicate. That
     * matches the second entry of the level list, level 2 with the fair label.
     */
    fun getPm10Levels(value: Double): Pair<Int, String> =
        classifyByThresholds(
            value,
            ::isBelow20,
            ::isBetween20And50,
            ::isBetween50And100,
            ::isBetween100And200,
            ::isAbove200
        )

    /**
     * Example: 30.0 passes only isBetween25And50, the third predicate, which matches level 3 with
     * the moderate label.
     */
    fun getPm25Levels(value: Double): Pair<Int, String> =
        classifyByThresholds(
            value,
            ::isBelow10,
            ::isBetween10And25,
            ::isBetween25And50,
            ::isBetween50And75,
            ::isAbove75

        )

    /**
     * Example: 3.5 passes only isBetween3And4, the third predicate in this list.
     */
    fun getUvLevels(uvi: Double): Pair<Int, String> =
        classifyByThresholds(
            uvi,
            ::isBetween0And2,
            ::isBetween2And3,
            ::isBetween3And4,
            ::isBetween4And5,
            ::isAtLeast5
        )

    /**
     * Example: 120.0 passes only isBetween100And140, the third predicate, which matches level 3.
     */
    fun getWindLevels(speed: Double): Pair<Int, String> =
        classifyByThresholds(
            speed,
            ::isBelow60,
            ::isBetween60And100,
            ::isBetween100And140,
            ::isBetween140And180,
            ::isAbove180
        )

    /**
     * Mutates data and returns that same instance. The weather id, main text and icon are copied
     * only when the response has at least one condition; otherwise data keeps whatever those
     * fields already held.
     */
    fun fillCurrentWeather(data: WeatherInfo, main: CurrentWeatherData): WeatherInfo {
        val hasWeather = main.weather.isNotEmpty()
        if (hasWeather) {
            data.weatherId = main.weather[0].id
            data.weatherMain = main.weather[0].main
            data.weatherIcon = main.weather[0].icon
        }
        // Temperatures are stored as strings formatted by formatDistance(false), the same
        // formatting the forecast builders use.
        data.temp = main.main.temp.formatDistance(false)
        data.tempMax = main.main.tempMax.formatDistance(false)
        data.tempMin = main.main.tempMin.formatDistance(false)
        data.feelsLike = main.main.feelsLike.formatDistance(false)
        // The alert count, air quality index and city name come from separate cache entries rather
        // than from main, so each call re-parses those caches.
        data.alertCount = getAlertData().size
        data.airQuality = getCachedAqi()
        data.cityName = getCityName()
        // Any rain amount other than exactly 0.0 counts as rain.
        data.mainRain = main.rain.amount != 0.0

        return data
    }

    /**
     * Parses WeatherCache.dailyWeather into DailyForecastData. It returns null when that cache is
     * empty or the JSON fails to parse. Both getCurrentWeatherData and buildHourlyForecast rely on
     * it.
     */
    fun getHourlyData(): DailyForecastData? {
        val json = WeatherCache.dailyWeather
        if (json.isEmpty()) return null
        return try {
            JsonUtil2.fromJson(json, DailyForecastData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses WeatherCache.hourlyWeather into HourlyForecastData. It returns null when that cache
     * is empty or the JSON fails to parse.
     */
    fun getForecastData(): HourlyForecastData? {
        val json = WeatherCache.hourlyWeather
        if (json.isEmpty()) return null
        return try {
            JsonUtil2.fromJson(json, HourlyForecastData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null only when the current weather itself fails to parse. Otherwise it replaces the
     * min and max temperature with those of the first entry from getHourlyData, so the day's range
     * comes from the daily forecast rather than from the current reading.
     */
    fun getCurrentWeatherData(): CurrentWeatherData? {
        val main = try {
            JsonUtil2.fromJson(WeatherCache.curWeather, CurrentWeatherData::class.java)
        } catch (e: Exception) {
            return null
        }
        // If the daily data is missing, main is returned unchanged. An empty daily list throws on
        // index 0 before either field is assigned, and that exception is swallowed, so main also
        // comes back unchanged in that case.
        try {
            val hourly = getHourlyData() ?: return main
            main.main.tempMin = hourly.list[0].temp.min
            main.main.tempMax = hourly.list[0].temp.max
        } catch (e: Exception) {
        }
        return main
    }

    /**
     * Builds the "now" point of the rain chart. A missing response or rain field gives 0.0, and a
     * missing timestamp falls back to the current time in milliseconds.
     */
    fun getCurrentRain(): HourlyRain {
        val ct = System.currentTimeMillis()
        return try {
            val json = getCurrentWeatherData()
            val rainFall = json?.rain?.amount ?: 0.0
            val time = json?.dt ?: ct
            HourlyRain(time, "now", rainFall.toFloat())
        } catch (e: Exception) {
            HourlyRain(ct, "now", 0f)
        }
    }

    /**
     * Produces one point per hourly forecast entry, labelled with formatHour24. An exception
     * anywhere discards the points already built and returns an empty list rather than a partial
     * one.
     */
    fun getRainTimeline(): MutableList<HourlyRain> {
        val list = mutableListOf<HourlyRain>()

        try {
            val weatherData = getForecastData() ?: return mutableListOf()

            list.clear()

            weatherData.list.forEach {
                // An entry's rain is read only when it has at least one weather condition; entries
                // with none are plotted as 0.0.
                val v = if (it.weather.isNotEmpty()) it.rain.h else 0.0
                val hourRain = HourlyRain(
                    it.dt,
                    formatHour24(it.dt, false),
                    v.toFloat()
                )
                list.add(hourRain)
            }
        } catch (e: Exception) {
            return mutableListOf()
        }

        return list
    }

    /**
     * Parses the cached alert list. Empty cache or a parse error gives an empty list, and
     * fillCurrentWeather uses only the size.
     */
    fun getAlertData(): List<AlertRecord> {
        return try {
            val json = WeatherCache.cacheAlert
            if (json.isEmpty()) return emptyList()
            val listType = object : TypeToken<List<AlertRecord>>() {}.type
            JsonUtil2.fromJsonByType<List<AlertRecord>>(
                json,
                listType
            )
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Returns the index of the first pollution entry. An empty cache, an empty list or a parse
     * error all give 1, which getAqiLevelInfo shows as the good level.
     */
    fun getCachedAqi(): Int {
        return try {
            val json = WeatherCache.cacheAir
            if (json.isEmpty()) return 1
            val main = JsonUtil2.fromJson(
                json,
                AirPollutionResponse::class.java
            )
            if(main.list.isNotEmpty()) { main.list[0].main.aqi } else { 1 }
        } catch (e: Exception) {
            1
        }
    }

    /**
     * Gives an empty AirPollutionResponse instead of throwing when the cache is empty or
     * unparsable, so callers can read its list without a try.
     */
    fun getPollutionData(): AirPollutionResponse {
        return try {
            val cache = WeatherCache.cacheAir
            if (cache.isEmpty()) return AirPollutionResponse()
            val pollution = JsonUtil2.fromJson(
                cache,
                AirPollutionResponse::class.java
            )
            pollution
        } catch (e: Exception) {
            AirPollutionResponse()
        }
    }

    /**
     * Returns the label, badge drawable and color for index values 1 to 5. Any other value reuses
     * the level 1 drawable and color with the literal text "Good" instead of a string resource.
     */
    fun getAqiLevelInfo(aqi: Int): Triple<String, Int, Int> {
        return when (aqi) {
            1 -> Triple(ViewUtils.getString(StringIds.aqiGood()), R.drawable.H, Color.parseColor("#1BBB40"))
            2 -> Triple(ViewUtils.getString(StringIds.aqiFair()), R.drawable.D, Color.parseColor("#DA9D18"))
            3 -> Triple(ViewUtils.getString(StringIds.aqiModerate()), R.drawable.G, Color.parseColor("#E15923"))
            4 -> Triple(ViewUtils.getString(StringIds.aqiPoor()), R.drawable.E, Color.parseColor("#C7221C"))
            5 -> Triple(ViewUtils.getString(StringIds.aqiVeryPoor()), R.drawable.F, Color.parseColor("#751A18"))
            else -> Triple("Good", R.drawable.H, Color.parseColor("#1BBB40"))
        }
    }
    /**
     * Groups the air forecast entries into calendar days by their formatDateSlash string and drops
     * the group for today. For each remaining day it records the min, max and average of PM10,
     * PM2.5 and ozone, and the average index. groupBy keeps the groups in the order their first
     * entry appears. An exception stops the loop but keeps the days already added.
     */
    fun getDailyPollution(): MutableList<AirDetailItem> {
        val list = mutableListOf<AirDetailItem>()

        try {
            val cache = WeatherCache.cacheAirForecast
            val pollutionData =
                if (cache.isNotEmpty()) JsonUtil2.fromJson(cache, AirPollutionResponse::class.java) else null
            val grouped = pollutionData?.list
                ?.groupBy { formatDateSlash(it.dt) }
                ?.filter { (key, _) ->
                    val currentDate = formatDateSlash(System.currentTimeMillis())
                    currentDate != key
                }
                ?: return list

            for ((_, dayList) in grouped) {
                val pm10Range = AirDetailItem.Pm10Value()
                // The min and max given to the callback can be null; in that case 0.0 is stored
                // for that bound.
                WeatherIconMatcher.callWithExtremes(
                    dayList,
                    { it.components.pm10 },
                    { min, max ->
                        pm10Range.setMin(min?.pm10 ?: 0.0)
                        pm10Range.setMax(max?.pm10 ?: 0.0)
                    }
                )
                // groupBy never yields an empty group, so average() never sees an empty list here,
                // which would otherwise give NaN.
                pm10Range.setAverage(dayList.map { it.components.pm10 }.average())

                val pm25Range = AirDetailItem.Pm25Value()
                WeatherIconMatcher.callWithExtremes(
                    dayList,
                    { it.components.pm25 },
                    { min, max ->
                        pm25Range.setMin(min?.pm25 ?: 0.0)
                        pm25Range.setMax(max?.pm25 ?: 0.0)
                    }
                )
                pm25Range.setAverage(dayList.map { it.components.pm25 }.average())

                val o3Range = AirDetailItem.O3Value()
                WeatherIconMatcher.callWithExtremes(
                    dayList,
                    { it.components.o3 },
                    { min, max ->
                        o3Range.setMin(min?.o3 ?: 0.0)
                        o3Range.setMax(max?.o3 ?: 0.0)
                    }
                )
                o3Range.setAverage(dayList.map { it.components.o3 }.average())

                // The index average is fractional. For example, entries with 2, 2 and 3 give about
                // 2.33.
                val aqi = dayList.map { it.main.aqi }.average()
                // The day's timestamp is the dt of its first entry in the group.
                val date = dayList.firstOrNull()?.dt ?: continue

                // Only the third argument carries data here; the first two are fixed at 0.0.
                val aqiRange = AirDetailItem.AqiValue(0.0, 0.0, aqi)

                list.add(
                    AirDetailItem(
                        time = date,
                        aqi = aqiRange,
                        pm25 = pm25Range,
                        pm10 = pm10Range,
                        o3 = o3Range
                    )
                )
            }
        } catch (e: Exception) {
        }
        return list
    }

    /**
     * Assembles the home screen cards in this order: current conditions, then the storm batch when
     * add is true, rain if it is raining now, the hourly card, the daily card, the storm card, the
     * detail card and sunrise/sunset. The cards share the colors chosen for the current weather
     * id. An exception stops assembly but returns the cards added so far. A parse failure of the
     * current weather therefore gives an empty list.
     */
    fun buildHomeCards(add: Boolean): MutableList<Any> {
        val list = mutableListOf<Any>()
        try {
            val city = JsonUtil2.fromJson(
                WeatherCache.curWeather,
                CurrentWeatherData::class.java
            )
            val current = buildCurrentWeather(city)
            val col = getWeatherColors(current.weatherId)
            current.setWeatherColors(col)
            list.add(current)

            // Each builder here receives the list and appends its own card, so the order of these
            // calls is the order of the cards.
            val rain = buildRainSummary(list)
            rain.setWeatherColors(col)

            // buildDailyForecast returns the HourlyForecastItem built from the hourly cache, and
            // buildHourlyForecast returns the DailyForecastItem built from the daily cache. Either
            // can be null when its cache gives no entries.
            val forecast = buildDailyForecast(list)
            forecast?.setWeatherColors(col)

            val daily = buildHourlyForecast(list)
            daily?.setWeatherColors(col)

            try {
                // current is already in the list, so replacing its range here changes that card.
                // The values come from the first daily entry, now with a unit. A missing or empty
                // daily card leaves the earlier values, and an index error is swallowed.
                current.tempMin = daily?.temperatureList?.get(0)?.minTemp?.let { it.formatWithUnit() } ?: current.tempMin
                current.tempMax = daily?.temperatureList?.get(0)?.maxTemp?.let { it.formatWithUnit() } ?: current.tempMax
            } catch (e: Exception) {}

            val tropical = buildStormCard(list)
            tropical.setWeatherColors(col)

            // Index 0 is still the current weather card at this point, because the storm batch is
            // inserted only further down.
            if(list[0] is WeatherInfo) (list[0] as WeatherInfo).hasTropical = tropical.hasStorm

            // The values are shown as they come from the response, each with a fixed unit suffix
            // and no conversion.
            val detail = DailyDetail(
                "${city.rain.amount} %",
                "${city.main.humidity} %",
                "${city.visibility} mi",
                "${city.wind.speed} m/s",
                "${city.main.pressure} hPa",
                "${city.clouds.cloudiness} %"
            )
            detail.setWeatherColors(col)
            list.add(detail)

            val sunRiseSet =SunriseSunset(
                formatTimeWithOptions(city.sys.sunrise),
                formatTimeWithOptions(city.sys.sunset)
            )
            sunRiseSet.setWeatherColors(col)
            list.add(sunRiseSet)

            // The batch goes to index 1, directly after the current weather card. It copies the
            // storm list with toList, so it holds at most the two storms buildStormCard kept.
            if(add){
                val batch=MessageBatch(tropical.stormList.toList())
                batch.setWeatherColors(col)
                batch.count = tropical.stormList.size
                list.add(1,batch)
            }
        }catch (e:Exception){
        }


        return list
    }

    /**
     * Counts the entries with rain above zero and fills that count and a fixed period of 15 into
     * the message. For example, 4 rainy entries give rainDaysInPeriod with 4 and 15 and the rain
     * drawable; 0 gives noRainDays. The type is 0 in both cases.
     */
    fun buildRainHeader(list: List<DailyForecastData.Item8>): WarningItem {
        val rain = list.filter { it.rain > 0.0 }.size
        return if (rain > 0) {
            WarningItem(
                Utils.getApp().getString(StringIds.rainDaysInPeriod(), rain, 15),
                0,
                R.drawable.M
            )
        } else {
            WarningItem(
                Utils.getApp().getString(StringIds.noRainDays(), 15),
                0,
                R.drawable.L
            )
        }
    }

    /**
     * Picks the header type for a forecast list: 1 thunderstorm, 2 rain in each of the
     * first three entries, 3 any rain, 4 hot (>= 35), 5 freezing (<= 0), 0 otherwise.
     */
    fun buildForecastHeader(
        list: List<HourlyForecastData.Item0>?,
        header: (Int) -> WarningItem
    ): WarningItem {
        // A null or empty list skips every check and gets type 0.
        if (!list.isNullOrEmpty()) {
            if (list.any { it.weather.isNotEmpty() && WeatherIconMatcher.isThunderstormIcon(it.weather[0].icon) }) {
                return header(1)
            }
            // All three of the first entries must have rain. With only two entries, both rainy,
            // the count is 2, so this check fails and the next one returns type 3.
            if (list.take(3).count { it.rain.h > 0.0 } >= 3) return header(2)
            if (list.any { it.rain.h > 0.0 }) return header(3)
            // The checks run in priority order, so a list that has both rain and heat gets type 3
            // and never type 4. Temperatures pass through UnitConverter.convertTemperature before
            // they are compared with 35 and 0.
            if (list.any { UnitConverter.convertTemperature(it.main.temp) >= 35.0 }) return header(4)
            if (list.any { UnitConverter.convertTemperature(it.main.temp) <= 0.0 }) return header(5)
        }
        return header(0)
    }

    /**
     * Unknown types fall to the normal tip, and its type is forced to 0.
     */
    private fun dailyHeaderFor(type: Int): WarningItem = when (type) {
        1 -> WarningItem(ViewUtils.getString(StringIds.thunderstormTip()), type, R.drawable.j0)
        2 -> WarningItem(ViewUtils.getString(StringIds.continuousRainTip()), type, R.drawable.h0)
        3 -> WarningItem(ViewUtils.getString(StringIds.rainTip()), type, R.drawable.g0)
        4 -> WarningItem(ViewUtils.getString(StringIds.hotTip()), type, R.drawable.e0)
        5 -> WarningItem(ViewUtils.getString(StringIds.coldTip()), type, R.drawable.f0)
        else -> WarningItem(ViewUtils.getString(StringIds.normalTip()), 0, R.drawable.i0)
    }

    /**
     * Uses the same texts and type numbers as dailyHeaderFor, but with a separate set of
     * drawables.
     */
    private fun hourlyHeaderFor(type: Int): WarningItem = when (type) {
        1 -> WarningItem(ViewUtils.getString(StringIds.thunderstormTip()), type, R.drawable.c1)
        2 -> WarningItem(ViewUtils.getString(StringIds.continuousRainTip()), type, R.drawable.a1)
        3 -> WarningItem(ViewUtils.getString(StringIds.rainTip()), type, R.drawable.Z0)
        4 -> WarningItem(ViewUtils.getString(StringIds.hotTip()), type, R.drawable.X0)
        5 -> WarningItem(ViewUtils.getString(StringIds.coldTip()), type, R.drawable.Y0)
        else -> WarningItem(ViewUtils.getString(StringIds.normalTip()), 0, R.drawable.b1)
    }

    /**
     * Called by buildDailyForecast with the hourly forecast entries.
     */
    fun buildDailyHeader(list: List<HourlyForecastData.Item0>?): WarningItem {
        return buildForecastHeader(list) { dailyHeaderFor(it) }
    }

    fun buildHourlyHeader(list: List<HourlyForecastData.Item0>?): WarningItem {
        return buildForecastHeader(list) { hourlyHeaderFor(it) }
    }

    /**
     * Turns the hourly cache into one HourWeather per entry. The first entry is labelled "NOW" and
     * the rest get formatHour12 labels. An exception stops the loop but keeps the entries already
     * converted. The method returns null only when no entry was converted, and otherwise appends
     * the card to main when main is given.
     */
    fun buildDailyForecast(main: MutableList<Any>?=null): HourlyForecastItem? {
        var data = mutableListOf<HourWeather>()
        // The empty header stays in place if parsing fails before buildDailyHeader runs.
        var dataTopUrl = WarningItem("")
        try {
            // Inside the try, this main is the parsed forecast and shadows the parameter. The main
            // used after the try block is the card list passed in.
            val main = getForecastData() ?: return null
            data.clear()

            dataTopUrl = buildDailyHeader(main.list)
            main.list.forEachIndexed { index, item ->
                var id = 0
                // Entries without a weather condition are shown with id 0, icon "01d" and an empty
                // description.
                var icon = "01d"
                var dec = ""

                if (item.weather.isNotEmpty()) {
                    id = item.weather[0].id
                    icon = item.weather[0].icon
                    dec = item.weather[0].main
                }

                data.add(
                    HourWeather(
                        if (index == 0) "NOW" else formatHour12(item.dt, false),
                        id,
                        icon,
                        item.main.temp.formatDistance(false).toDouble(),
                        item.main.temp.formatDistance(false),
                        ("${(item.pop * 100).toInt()}%"),
                        item.main.feelsLike.formatDistance(false),
                        "${item.wind.speed} m/s",
                        "${item.main.humidity}%",
                        dec
                    )
                )
            }
        } catch (e: Exception) {
        }
        if(data.isEmpty())return null
        val dailyForecastItem=HourlyForecastItem()
        dailyForecastItem.setHeader(dataTopUrl)
        dailyForecastItem.weatherList.clear()
        dailyForecastItem.weatherList.addAll(data)
        main?.add(dailyForecastItem)
        return dailyForecastItem
    }

    /**
     * Turns the daily cache into one DailyTemperature per entry. Along the way it tracks the
     * lowest minimum and the number of rainy entries. Like buildDailyForecast, an exception keeps
     * the entries already built, and an empty result returns null.
     */
    fun buildHourlyForecast(main: MutableList<Any>?=null): DailyForecastItem? {
        var data = mutableListOf<DailyTemperature>()
        var dataTopUrl = WarningItem("")
        var tempMin = 0.0
        var rain = 0
        try {
            val main = getHourlyData() ?: return null
            data.clear()

            dataTopUrl = buildRainHeader(main.list)
            main.list.forEachIndexed { index, item ->
                var id = 0
                var icon = "01d"
                var dec = ""

                // The first entry's minimum seeds the running lowest value. For minimums of 12, 9
                // and 14 the card shows 9.
                if (index == 0) tempMin = item.temp.min

                if (item.weather.isNotEmpty()) {
                    id = item.weather[0].id
                    icon = item.weather[0].icon
                    dec = item.weather[0].main
                }

                data.add(
                    DailyTemperature(
                        formatHour24(item.dt, true),
                        formatDateLocal(item.dt),
                        id,
                        icon,
                        item.temp.max.formatDistance(false).toDouble(),
                        item.temp.min.formatDistance(false).toDouble(),
                        item.temp.day.formatDistance(true),
                        ("${(item.pop * 100).toInt()}%"),
                        item.feelsLike.eve.formatDistance(false),
                        "${item.speed} m/s",
                        "${item.humidity}%",
                        dec
                    )
                )

                // Counts entries with rain above zero, which is the same rule buildRainHeader uses
                // for its count.
                if (item.rain > 0.0) rain++
                if (item.temp.min < tempMin) tempMin = item.temp.min
            }
        } catch (e: Exception) {
        }

        if(data.isEmpty())return null
        val dailyForecastItem=DailyForecastItem()
        dailyForecastItem.setMinTempText(tempMin.formatDistance(false))
        dailyForecastItem.setRainDaysText(Utils.getApp().getString(StringIds.rainyDaysCount(), rain))
        dailyForecastItem.setHeader(dataTopUrl)
        dailyForecastItem.temperatureList.clear()
        dailyForecastItem.temperatureList.addAll(data)
        main?.add(dailyForecastItem)
        return dailyForecastItem
    }

    /**
     * Finds l, the index of the first forecast hour with rain, and nl, the first hour without
     * rain. The texts show l + 1 and nl + 1. When no matching hour exists the index stays -1 and
     * the text shows 0. For rain values 0, 0 and 1.2, l is 2 and shows "3", while nl is 0 and
     * shows "1".
     */
    fun buildRainSummary(main: MutableList<Any>?=null): RainfallItem {
        val item = RainfallItem()
        var l = -1
        var nl = -1
        val data = getRainTimeline()
        val current = getCurrentRain()
        data.forEachIndexed { index, item ->
            if (l <= 0 || nl <= 0) {
                if (l == -1 && item.rain > 0) l = index
                if (nl == -1 && item.rain <= 0) nl = index
            }
        }
        item.setRainStartText(
            ViewUtils.getString(StringIds.rainStartHour()).buildHighlightedText(listOf("${l + 1}"), listOf(
                Color.parseColor("#F1513C")))
        )
        item.setRainStopText(
            ViewUtils.getString(StringIds.rainStopHour()).buildHighlightedText(listOf("${nl + 1}"), listOf(
                Color.parseColor("#F1513C")))
        )

        // The item is returned on every path, but it is appended to main only when the current
        // reading has rain.
        item.setRaining(current.rain > 0)
        item.setRainList(data)
        // The "now" point goes in after l and nl are computed, so those indices count from the
        // first forecast hour, not from the current reading.
        data.add(0,current)
        if(current.rain>0) main?.add(item)
        return item
    }

    /**
     * Appends the card to main before doing anything else, so the card exists even when there are
     * no storms or parsing fails. It keeps the first two active cyclones, with their peak wind
     * converted by toKmh and their peak position formatted as coordinates.
     */
    fun buildStormCard(main: MutableList<Any>): HurricaneItem {
        val data = HurricaneItem(false)
        main.add(data)
        try {
            val list = getActiveStormList()
            // Returning here skips the cache write below, so activeStormsDataList keeps its
            // previous value when no storm is active.
            if (list.isEmpty()) {
                return data
            }

            data.setHasStorm(true)
            list.take(2).forEach {
                data.stormList.add(
                    StormContent(
                        it.name, it.peakIntensity.sustainedWind.metric.value.toKmh(),
                        LocationHelper.formatCoordinates(
                            it.peakIntensity.position.latitude, it.peakIntensity.position.longitude
                        ), it.basinId, it.govId, it.peakIntensity.status
                    )
                )
            }

            data.setStormCount(data.stormList.size)
            // The list written here is the one getCachedStormContents reads back.
            WeatherCache.activeStormsDataList = JsonUtil2.toJson(data.stormList)

        } catch (e: Exception) {
        }
        return data
    }

    /**
     * Merges the forecast track points and the past track points into one list. Each part parses
     * its own cache, so a failure in one part leaves the other part's entries. A missing wind
     * value shows as "- m/s", and pressure is always "- hPa".
     */
    fun getStormForecasts(): MutableList<StormForecastItem> {
        val list = mutableListOf<StormForecastItem>()

        try {
            val json = WeatherCache.cacheStormForecast
            if (json.isNotEmpty()) {
                val listType = object : TypeToken<List<TropicalStatus>>() {}.type
                val stormList = JsonUtil2.fromJsonByType<List<TropicalStatus>>(json, listType)
                stormList.forEach {
                    // Forecast points carry the movement direction, or "--", and pass false as the
                    // last argument.
                    list.add(
                        StormForecastItem(
                            it.position.latitude, it.position.longitude, it.maxWindGust?.metric?.unitType ?: 0,
                            it.validEpochDateTime,
                            formatDateDefault(it.validEpochDateTime),
                            (it.sustainedWind?.metric?.let { p -> p.value.toKmh() } ?: "- m/s"),
                            (it.maxWindGust?.metric?.let { p -> p.value.toKmh() }
                                ?: "- m/s"),
                            "- hPa",it.movement?.direction?.english ?:"--",it.localizedStatus,
                            false
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }


        try {
            val json = WeatherCache.cacheStormHisForecast
            if (json.isNotEmpty()) {
                val listType = object : TypeToken<List<StormWarning>>() {}.type
                val stormList = JsonUtil2.fromJsonByType<List<StormWarning>>(json, listType)

                stormList.forEach {
                    // Past track points have no direction field here, so they use "--", and they
                    // leave the last argument at its default.
                    list.add(
                        StormForecastItem(
                            it.position.latitude, it.position.longitude, it.maxWindGust?.metric?.unitType ?: 0,
                            it.validEpochDateTime,
                            formatDateDefault(it.validEpochDateTime),
                            (it.sustainedWind?.metric?.let { p -> p.value.toKmh() } ?: "- m/s"),
                            (it.maxWindGust?.metric?.let { p -> p.value.toKmh() }
                                ?: "- m/s"),
                            "- hPa","--", it.localizedStatus
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }


        // sortWith is stable. Points with equal latitude therefore keep forecast entries ahead of
        // past ones.
        if (list.size > 1) {
            list.sortWith(ValueComparator())
        }

        return list
    }

    /**
     * Keeps only the cyclones whose isActive is true. An empty cache, an empty list or a parse
     * error gives an empty list.
     */
    fun getActiveStormList(): List<TropicalCyclone> {
        return try {
            val json = WeatherCache.cacheTropical
            if (json.isEmpty()) return emptyList()
            val listType = object : TypeToken<List<TropicalCyclone>>() {}.type
            val list = JsonUtil2.fromJsonByType<List<TropicalCyclone>>(json, listType)
            if(list.isEmpty()) return emptyList()
            list.filter { it.isActive }

        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * An empty cached name falls back to the default city string resource.
     */
    fun getCityName(): String {
        val city = WeatherCache.curCityName
        return city.ifEmpty { ViewUtils.getString(StringIds.defaultCityName()) }
    }

    /**
     * The type numbers are the ones buildForecastHeader produces: 2 and 3 share the rain advice,
     * and 4 and 5 share the temperature advice. A random string is picked each time, and the
     * second and third slots are always empty. Any other type gives three empty strings.
     */
    fun pickRandomTip(type: Int): Triple<String, String, String> {
        return when (type) {
            1 -> Triple(
                listOf(
                    ViewUtils.getString(StringIds.thunderstormAdvice1()),
                    ViewUtils.getString(StringIds.thunderstormAdvice2()),
                    ViewUtils.getString(StringIds.thunderstormAdvice3())
                ).random(), "", ""
            )

            2, 3 -> Triple(
                listOf(
                    ViewUtils.getString(StringIds.rainAdvice1()),
                    ViewUtils.getString(StringIds.rainAdvice2())
                ).random(), "", ""
            )

            4, 5 -> Triple(
                listOf(
                    ViewUtils.getString(StringIds.temperatureAdvice1()),
                    ViewUtils.getString(StringIds.temperatureAdvice2())
                ).random(), "", ""
            )

            else -> Triple("", "", "")
        }
    }



    /**
     * Tests the icon string against the matchers in order and returns the first match's daytime
     * drawable. Icons matched by none get the clear drawable.
     */
    fun getDayIconRes(weatherIcon: String): Int = when {
        WeatherIconMatcher.isClearIcon(weatherIcon) -> R.drawable.r0
        WeatherIconMatcher.isFewCloudsIcon(weatherIcon) -> R.drawable.s0
        WeatherIconMatcher.isScatteredCloudsIcon(weatherIcon) -> R.drawable.m0
        WeatherIconMatcher.isBrokenCloudsIcon(weatherIcon) -> R.drawable.l0
        WeatherIconMatcher.isShowerRainIcon(weatherIcon) -> R.drawable.o0
        WeatherIconMatcher.isRainIcon(weatherIcon) -> R.drawable.p0
        WeatherIconMatcher.isThunderstormIcon(weatherIcon) -> R.drawable.t0
        WeatherIconMatcher.isSnowIcon(weatherIcon) -> R.drawable.q0
        WeatherIconMatcher.isMistIcon(weatherIcon) -> R.drawable.n0
        else -> R.drawable.r0
    }

    /**
     * Uses the same matcher order as getDayIconRes with the night drawables, so a change to one
     * ordering usually needs the same change to the other.
     */
    fun getNightIconRes(weatherIcon: String): Int = when {
        WeatherIconMatcher.isClearIcon(weatherIcon) -> R.drawable.A0
        WeatherIconMatcher.isFewCloudsIcon(weatherIcon) -> R.drawable.B0
        WeatherIconMatcher.isScatteredCloudsIcon(weatherIcon) -> R.drawable.v0
        WeatherIconMatcher.isBrokenCloudsIcon(weatherIcon) -> R.drawable.u0
        WeatherIconMatcher.isShowerRainIcon(weatherIcon) -> R.drawable.x0
        WeatherIconMatcher.isRainIcon(weatherIcon) -> R.drawable.y0
        WeatherIconMatcher.isThunderstormIcon(weatherIcon) -> R.drawable.C0
        WeatherIconMatcher.isSnowIcon(weatherIcon) -> R.drawable.z0
        WeatherIconMatcher.isMistIcon(weatherIcon) -> R.drawable.w0
        else -> R.drawable.A0
    }

    /**
     * Uses the weather id matchers in the same order as getWeatherColors. Ids matched by none fall
     * back to R.drawable.t, the drawable getBackgroundRes uses for clear.
     */
    fun getSmallIconRes(weatherId: Int): Int = when {
        WeatherIconMatcher.isClearCode(weatherId) -> R.drawable.V0
        WeatherIconMatcher.isFewClouds(weatherId) -> R.drawable.Q0
        WeatherIconMatcher.isCloudy(weatherId) -> R.drawable.S0
        WeatherIconMatcher.isDrizzleOrRain(weatherId) -> R.drawable.T0
        WeatherIconMatcher.isAtmosphere(weatherId) -> R.drawable.R0
        WeatherIconMatcher.isThunderstorm(weatherId) -> R.drawable.W0
        WeatherIconMatcher.isSnow(weatherId) -> R.drawable.U0
        else -> R.drawable.t
    }

    /**
     * Uses the same icon matcher order as getDayIconRes, with the large drawables. Unmatched icons
     * get the clear drawable.
     */
    fun getLargeIconRes(weatherIcon: String): Int = when {
        WeatherIconMatcher.isClearIcon(weatherIcon) -> R.drawable.j1
        WeatherIconMatcher.isFewCloudsIcon(weatherIcon) -> R.drawable.k1
        WeatherIconMatcher.isScatteredCloudsIcon(weatherIcon) -> R.drawable.e1
        WeatherIconMatcher.isBrokenCloudsIcon(weatherIcon) -> R.drawable.d1
        WeatherIconMatcher.isShowerRainIcon(weatherIcon) -> R.drawable.g1
        WeatherIconMatcher.isRainIcon(weatherIcon) -> R.drawable.h1
        WeatherIconMatcher.isThunderstormIcon(weatherIcon) -> R.drawable.l1
        WeatherIconMatcher.isSnowIcon(weatherIcon) -> R.drawable.i1
        WeatherIconMatcher.isMistIcon(weatherIcon) -> R.drawable.f1
        else -> R.drawable.j1
    }

    /**
     * Sorts storm track points by ascending latitude only; points with the same latitude compare
     * as equal.
     */
    class ValueComparator : Comparator<StormForecastItem> {
        override fun compare(
            o1: StormForecastItem,
            o2: StormForecastItem
        ): Int {
            return compareValues(o1.latitude, o2.latitude)
        }
    }
}
