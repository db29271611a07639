/*
 * Builds an alarm entity from the hour, minute, AM flag and period that subclasses set, saves it
 * through the view model, schedules it, and watches the view model state to navigate once the save
 * is reported.
 */
package app.address.ui.fragments

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import poc.nlc.tpyxuma.lnvguoe.oblswizgc.alarm.db.entity.AlarmEntity
import com.belsaren.lib_fragments.fms.BaseLazyFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AlarmScheduler
import unnamed.AlarmSettingViewModel
import unnamed.AlarmStateUtils
import unnamed.AlarmType
import unnamed.AppViewModelProvider
import unnamed.NotificationPermission
import androidx.lifecycle.asFlow

open class BaseAlarmFragment : BaseLazyFragment() {
    var hour = 0
    var minute = 0
    var isAm = true
    var period = AlarmType.MORNING

    /**
     * Every alarm is saved for all seven days, numbered 1 to 7.
     */
    val weekdays: List<Int> by lazy {
        listOf(1, 2, 3, 4, 5, 6, 7)
    }

    private val repository by lazy { AppViewModelProvider.getViewModel() }

    private val viewModel: AlarmSettingViewModel by viewModels()

    private var saveJob: Job? = null

    fun saveAlarm() {
        val alarmEntity = AlarmEntity(
            hour = hour,
            minute = minute,
            days = weekdays,
            enabled = NotificationPermission.isNotificationPermissionGranted,
            isAm = isAm,
            isNight = period == AlarmType.EVENING,
            type = period
        )
        // Cancelling the previous job stops repeated saves from leaving several collectors that
        // could each navigate.
        saveJob?.cancel()
        saveJob = viewLifecycleOwner.lifecycleScope.launch {
            // The launch scope is kept so the collector can cancel the whole job, ending the
            // repeatOnLifecycle loop after the first saved state.
            val collectScope = this
            // Watches the view model state while the fragment is started
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.asFlow().collect {
                    if (AlarmStateUtils.isSaved(it)) {
                        repository.navigate(1)
                        collectScope.cancel()
                    }
                }
            }
        }
        // The save is requested right after the collector is launched, and navigation waits for
        // the state flow to report it saved.
        viewModel.saveAlarm(alarmEntity)
        AlarmScheduler.scheduleAlarm(requireContext(), alarmEntity)
    }
}
