/*
 * Passes heart-rate reads and writes straight to the DAO: the latest record (nullable) and the
 * full list come back as LiveData, and insert's Long result is returned unchanged.
 */
package unnamed

import androidx.lifecycle.LiveData

class HeartRateRepository(private val heartRateDao: HeartRateDao) {
    fun observeLatest(): LiveData<HeartRateRecord?> = heartRateDao.getLatest()
    fun observeAll(): LiveData<MutableList<HeartRateRecord>> = heartRateDao.getAll()
    fun insert(heartRate: HeartRateRecord): Long = heartRateDao.insert(heartRate)
}
