/*
 * Gives one shared Room database for the process, holding the alarms table and opened through
 * alarmDao. The database is built on the first call and reused after that.
 */
package poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity

import unnamed.AlarmDao

@Database(entities = [AlarmEntity::class], version = 4, exportSchema = true)
abstract class AlarmDatabase : RoomDatabase() {
  abstract fun alarmDao(): AlarmDao

  companion object {
    @Volatile
    private var instance: AlarmDatabase? = null

    fun getDatabase(context: Context): AlarmDatabase {
      // Double-checked locking: the volatile read skips the lock once built, and the check inside
      // synchronized stops two threads each building an instance.
      return instance
        ?: synchronized(this) {
          val ins = instance ?: Room.databaseBuilder(
          context.applicationContext,
          AlarmDatabase::class.java,
          "alarm_database"
        ).build()
          instance = ins
          ins
      }
    }
  }
}
