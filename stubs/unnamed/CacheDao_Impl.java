// Stand-in for the in-house ad SDK's generated cache DAO (no file of it is in the project), in the style of
// Room's generated DAOs: it holds its database; CacheDao has no members to implement.
package unnamed;

import androidx.room.RoomDatabase;

public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase __db;

    public CacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
