package unnamed

import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity

/**
 * Reads AlarmSettingViewModel's save state: whether the alarm was stored (inserted or updated)
 * and whether the stored alarm is on.
 */
object AlarmStateUtils {

    fun isSaved(state: Pair<AlarmState, AlarmEntity>): Boolean = state.first != AlarmState.FAILED

    fun isRelevant(state: Pair<AlarmState, AlarmEntity>): Boolean = isSaved(state)

    fun isEnabledState(state: Pair<AlarmState, AlarmEntity>): Boolean = state.second.enabled
}
