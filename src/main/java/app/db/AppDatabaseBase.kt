/*
 * Declares an empty abstract Room database with a bare companion object.
 */
package app.db

import androidx.room.RoomDatabase

abstract class AppDatabaseBase : RoomDatabase() {

    companion object
}
