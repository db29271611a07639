/*
 * Room row for one alarm in the alarms table; an id of 0 lets Room assign the key on insert.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import app.location.manager.WeatherDataManager

import unnamed.AlarmType

/**
 * The defaults for type, address and creatorTime are evaluated whenever an entity is built without
 * them, reading the current city and clock.
 */
@Entity(tableName = "alarms")
data class AlarmEntity (
  @PrimaryKey(autoGenerate = true) val id: Int = 0,
  var hour: Int,
  var minute: Int,
  var days: List<Int>,
  var enabled: Boolean,
  var isAm: Boolean,
  var isNight: Boolean,
  var type: AlarmType =AlarmType.MORNING,
  var address: String = WeatherDataManager.getCityName(),
  var creatorTime: Long = System.currentTimeMillis()
)
