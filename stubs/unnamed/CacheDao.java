// Stand-in for the in-house ad SDK's cache DAO (no file of it is in the project): the type that
// AppDatabase_Impl hands out. Nothing in the app calls a member of it.
package unnamed;

import androidx.room.Dao;

@Dao
public interface CacheDao {
}
