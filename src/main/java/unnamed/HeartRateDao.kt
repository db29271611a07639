package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Heart-rate records of heart_rate_database; the implementation is HeartRateDao_Impl.
 */
@Dao
interface HeartRateDao {
    @Query("SELECT * FROM heart_rate_record ORDER BY createTime DESC LIMIT 1")
    fun getLatest(): LiveData<HeartRateRecord?>

    // Oldest first, so the last element is the newest record.
    @Query("SELECT * FROM heart_rate_record ORDER BY createTime ASC")
    fun getAll(): LiveData<MutableList<HeartRateRecord>>

    @Insert
    fun insert(heartRate: HeartRateRecord): Long
}
