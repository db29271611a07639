/*
 * Thin repository that forwards observation and inserts to BloodPressureDao; insert returns the
 * DAO's Long result.
 */
package unnamed

class BloodPressureRepository(private val bloodPressureDao: BloodPressureDao) {
    fun observeReadings() = bloodPressureDao.observeAll()

    fun insertReading(bloodPressureEntity: BloodPressureRecord): Long = bloodPressureDao.insert(bloodPressureEntity)
}
