// Stand-in for the in-house ad SDK's Room database base (no file of it is in the project; its generated
// AppDatabase_Impl is): one instance per process, built by Room from AppDatabase_Impl. AdCacheManager.init
// only builds it; nothing in the app reads its cache table, so it is never opened.
package defpackage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.CacheDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getCacheDao(): CacheDao

    companion object {
        @Volatile private var instance: AppDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "sdk_cache.db")
                .build().also { instance = it }
        }
    }
}
