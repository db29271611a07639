package unnamed

/**
 * What AlarmRepository.saveAlarm did: inserted a new alarm, updated the alarm of the same type and
 * time, or failed.
 */
enum class AlarmState {
    INSERT,
    UPDATE,
    FAILED
}
