package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.AlarmDatabase
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity

/**
 * The alarms of the alarm screens: the list, the alarm being edited, and what saving one did
 * (with the alarm saved).
 */
class AlarmSettingViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = AlarmRepository(AlarmDatabase.getDatabase(application).alarmDao())

    private val editedAlarm = MutableLiveData<AlarmEntity?>()
    private val saveState = MutableLiveData<Pair<AlarmState, AlarmEntity>>()

    val alarmFlow: LiveData<AlarmEntity?> get() = editedAlarm

    val stateFlow: LiveData<Pair<AlarmState, AlarmEntity>> get() = saveState

    fun alarmFlow(): Flow<List<AlarmEntity>> = repository.alarms

    fun loadAlarm(id: Int) {
        viewModelScope.launch {
            editedAlarm.value = repository.fetchAlarms().firstOrNull { it.id == id }
        }
    }

    fun saveAlarm(alarm: AlarmEntity) {
        viewModelScope.launch {
            saveState.value = repository.saveAlarm(alarm) to alarm
        }
    }

    fun updateAlarm(alarm: AlarmEntity) {
        viewModelScope.launch {
            repository.updateAlarm(alarm)
        }
    }
}
