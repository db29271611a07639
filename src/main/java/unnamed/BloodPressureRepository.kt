package unnamed

class BloodPressureRepository(private val bloodPressureDao: BloodPressureDao) {
    fun observeReadings() = bloodPressureDao.observeAll()

    fun insertReading(bloodPressureEntity: BloodPressureEntity): Long = bloodPressureDao.insert(bloodPressureEntity)
}
