package unnamed

import androidx.room.migration.Migration

/**
 * Migrations of heart_rate_database. The schema is still at its first version (see
 * HeartRateDatabase_Impl), so there is nothing to migrate yet.
 */
object DatabaseMigrations {
    @JvmStatic
    fun getMigrations(): Array<Migration> = arrayOf()
}
