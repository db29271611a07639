/*
 * An alarm record holding its type id, time and night flag, which can be written out as JSON.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.beans

import unnamed.JsonUtil

// 闹钟记录数据类
data class AlarmRecord(val alarmTypeId: Int, val time: Long, val isNight: Boolean) {
  fun toJson(): String {
    return JsonUtil.toJson(this)
  }

  companion object {
  }
}
