package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Blood-pressure records of heart_rate_database; the implementation is BloodPressureDao_Impl.
 */
@Dao
interface BloodPressureDao {
    @Query("SELECT * FROM blood_pressure_record ORDER BY createTime ASC")
    fun observeAll(): LiveData<MutableList<BloodPressureRecord>>

    @Insert
    fun insert(bloodPressure: BloodPressureRecord): Long
}
