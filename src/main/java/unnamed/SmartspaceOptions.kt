package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.launcher3.R

private val calendarEntries = listOf(
    ChipEntry("gregorian", label = { stringResource(R.string.smartspace_calendar_gregorian) }),
    ChipEntry("persian", label = { stringResource(R.string.smartspace_calendar_persian) }),
)

private val timeFormatEntries = listOf(
    ChipEntry("system", label = { stringResource(R.string.smartspace_time_follow_system) }),
    ChipEntry("12_hour", label = { stringResource(R.string.smartspace_time_12_hour) }),
    ChipEntry("24_hour", label = { stringResource(R.string.smartspace_time_24_hour) }),
)

/** Whether the smartspace's date and time can be switched on and off with this calendar. */
fun String.hasDateTimeOptions(): Boolean = this == "gregorian"

/** The smartspace's calendar choice. */
@Composable
fun SmartspaceDateOptions() {
    ListPreference(
        adapter = preferenceManager().carouselStyle.getAdapter(),
        entries = calendarEntries,
        label = stringResource(R.string.smartspace_calendar),
    )
}

/** The smartspace clock's format choice. */
@Composable
fun SmartspaceTimeOptions() {
    ListPreference(
        adapter = preferenceManager().smartspaceTimeFormat.getAdapter(),
        entries = timeFormatEntries,
        label = stringResource(R.string.smartspace_time_format),
    )
}
