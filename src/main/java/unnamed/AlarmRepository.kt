/*
 * Wraps the alarm DAO so callers get alarm rows as a flow, as one-shot reads and through save and
 * delete calls, with each write run on the IO dispatcher. ensureDefaultAlarms seeds a morning and
 * an evening alarm from saved picker positions. saveAlarm decides between insert and update by
 * looking for a matching row first. The fired-alarm text is built from cached weather, and the
 * companion's lazy instance serves callers that have no repository at hand.
 */
package unnamed

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import app.ui.dialog.AlarmTimeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import app.location.manager.WeatherDataManager
import com.blankj.utilcode.util.Utils
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.R
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.AlarmDatabase

class AlarmRepository(private val alarmDao: AlarmDao) {

    // 观察所有闹钟（异步读取）
    val alarms: Flow<List<AlarmEntity>> = alarmDao.observeAlarms()

// 保证两个默认闹钟存在
// 少于两个闹钟时，补插尚未存在类型的默认闹钟；否则不做任何事
suspend fun ensureDefaultAlarms() {
    // Takes only the first emission of the observed list as a one-time snapshot; if the flow ends
    // without emitting, it counts as no alarms.
    val currentAlarms = alarmDao.observeAlarms().firstOrNull() ?: emptyList()
    // 判断当前时候小于2个闹钟，则执行插入之前给出的默认值。
    if (currentAlarms.size >= 2) return

    val repeatDaysDefault = (1..7).toList()

    var morningEnabled = AuthPrefs.isAlarmMorningEnabled
    var eveningEnabled = AuthPrefs.isAlarmNightEnabled

    // Each pref holds "hourIndex,minuteIndex", used as indexes into the dialog's item lists:
    // "7,30" gives hours[7] and minutes[30]. A non-numeric part or an index out of range throws
    // here.
    val amPos = AuthPrefs.getAlarmMorningPosition().split(",").map { it.toInt() }
    val pmPos = AuthPrefs.getAlarmNightPosition().split(",").map { it.toInt() }
    val hours = AlarmTimeDialog.getHourItems()
    val minutes = AlarmTimeDialog.getMinuteItems()

    // Keyed by type so the filter below can drop types already stored. With one MORNING row
    // present, only the EVENING default is inserted; with no rows, both are.
    val defaultAlarms = mapOf(
        AlarmType.MORNING to AlarmEntity(
            hour = hours[amPos[0]],
            minute = minutes[amPos[1]],
            days = repeatDaysDefault,
            enabled = morningEnabled,
            isAm = true,
            isNight = false,
            type = AlarmType.MORNING
        ),
        AlarmType.EVENING to AlarmEntity(
            hour = hours[pmPos[0]],
            minute = minutes[pmPos[1]],
            days = repeatDaysDefault,
            enabled = eveningEnabled,
            isAm = false,
            isNight = true,
            type = AlarmType.EVENING
        )
    )

    // 检查数据库中是否已有 type 对应的闹钟
    val existingTypes = currentAlarms.map { it.type }.toSet()
    // 过滤出尚未存在的闹钟
    val alarmsToInsert = defaultAlarms.filterKeys { it !in existingTypes }.values.toList()

    // 把缺少的默认闹钟插进数据库
    alarmDao.insertAlarms(alarmsToInsert)
}

    // 保存或更新闹钟
    suspend fun saveAlarm(alarm: AlarmEntity) = withContext(Dispatchers.IO) {
        try {

            // A row counts as the same alarm when type code, hour, minute and the AM flag all
            // match. The days and enabled state are not compared.
            val existingAlarm = alarmDao.findAlarm(
                alarm.type.code,alarm.hour, alarm.minute, alarm.isAm
            )
            Logger2.logAlarm("查询是已经存在相同闹钟：" + existingAlarm);
            if (existingAlarm == null) {
                // 不存在相同闹钟，执行插入
                val id  = alarmDao.insertAlarm(alarm)
                // A -1 id from the DAO is taken as a failed insert.
                if (id != -1L) {  // 插入成功
                    AlarmState.INSERT
                } else {     // 插入失败
                    AlarmState.FAILED

                }
            } else {
                // 已存在相同时间的闹钟，执行更新
                updateAlarm(alarm)
                AlarmState.UPDATE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AlarmState.FAILED
        }
    }

    // 更新闹钟
    suspend fun updateAlarm(alarm: AlarmEntity) = withContext(Dispatchers.IO) {
        alarmDao.updateAlarm(alarm)
    }

    // 删除闹钟
    suspend fun deleteAlarm(alarm: AlarmEntity) = withContext(Dispatchers.IO) {
        alarmDao.deleteAlarm(alarm)
    }

    // 根据 ID 删除闹钟
    suspend fun deleteAlarmById(id: Int) = withContext(Dispatchers.IO) {
        // Looks the row up first; an unknown id deletes nothing and the call yields null.
        alarmDao.getAlarmById(id)?.let { alarmDao.deleteAlarm(it) }
    }

    // 异步获取所有闹钟
    suspend fun fetchAlarms() = withContext(Dispatchers.IO) {
        alarmDao.getAllAlarms()
    }

    /**
     * The text of a fired alarm (its notification and full-screen page) from the cached weather:
     * the air alarm gives today's air quality, the others today's weather and temperature range,
     * each value highlighted. Without cached weather only the address and a plain line are given.
     */
    fun getWeatherInfo(alarmType: Int): AlarmWeatherInfo {
        val address = WeatherDataManager.getCityName()
        val current = WeatherDataManager.getCurrentWeatherData()
            ?: return AlarmWeatherInfo(addressText = address, emptyContent = getStringRes(R.string.alarm_content_empty))
        if (alarmType == AlarmType.AIR.code) {
            val level = WeatherDataManager.getAqiLevelInfo(WeatherDataManager.getCachedAqi())
            return AlarmWeatherInfo(R.string.alarm_content_air, addressText = address,
                replaceList = listOf(level.first), replaceColors = listOf(String.format("#%06X", level.third and 0xFFFFFF)))
        }
        // Uses the first condition's main text, or an empty string when the list is empty.
        val weather = current.weather.firstOrNull()?.main.orEmpty()
        return AlarmWeatherInfo(R.string.alarm_content_weather, addressText = address,
            replaceList = listOf(weather, current.main.tempMin.formatDistance(), current.main.tempMax.formatDistance()),
            replaceColors = listOf("#FFD54F", "#4FC3F7", "#FF8A65"), isMatching = true)
    }

    companion object {
        /** The app's alarms, in its alarm database. */
        val instance: AlarmRepository by lazy { AlarmRepository(AlarmDatabase.getDatabase(Utils.getApp()).alarmDao()) }

        /** The full-screen alarm page's text, the same as its notification's. */
        fun getAlarmContent(alarmId: Int): AlarmWeatherInfo = instance.getWeatherInfo(alarmId)
    }
}
