/*
 * Room database that exposes DAOs for heart-rate records and blood-pressure data. A single
 * instance is created lazily under double-checked locking and is reused by every later getDatabase
 * call.
 */
package app.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.BloodPressureDao
import unnamed.DatabaseMigrations
import unnamed.HeartRateDao

abstract class HeartRateDatabase : RoomDatabase() {
    abstract fun getHeartRateRecordDao(): HeartRateDao
    abstract fun getBloodPressureDao(): BloodPressureDao

    companion object {
        @Volatile
        private var INSTANCE: HeartRateDatabase? = null

        fun getDatabase(context: Context): HeartRateDatabase {
            var instance = INSTANCE
            if (instance == null) {
                synchronized(this) {
                    val appContext = context.applicationContext
                    // INSTANCE is checked again inside the lock, so two threads that both saw null
                    // still build only one database. The database is built on the application
                    // context and has every migration from DatabaseMigrations applied.
                    instance = INSTANCE ?: Room.databaseBuilder(
                        appContext,
                        HeartRateDatabase::class.java,
                        "heart_rate_database"
                    )
                        .addMigrations(*DatabaseMigrations.getMigrations())
                        .build()
                    INSTANCE = instance
                }
            }
            return instance!!
        }
    }
}
