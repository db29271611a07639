/*
 * Holds the Compose pieces for a smartspace settings screen as single shared lambda instances.
 * lambda1 embeds a carousel-enabled SmartspaceViewContainer in an AndroidView, sized to the full
 * width and a dimension-resource height. lambda4 reads four preference adapters and shows date and
 * time switches only for a carousel style that has date/time options. Under each switch it expands
 * lambda2 or lambda3 with the matching sub-options.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.torritor.smartspace.SmartspaceViewContainer
import com.android.launcher3.R

object SmartspaceComposableSingletons {

    val lambda1: @Composable () -> Unit = {
        AndroidView(
            factory = { context ->
                SmartspaceViewContainer(context, enableCarousel = true)
                    .apply {
                        val height = context.resources
                            .getDimensionPixelSize(R.dimen.enhanced_smartspace_height)
                        // Without explicit layout params the container would have no fixed height;
                        // the height comes from the resource in pixels.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height
                        )
                    }
            },
            modifier = Modifier.Companion.padding(start = 8.dp, top = 8.dp, bottom = 16.dp)
        )
    }

    val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        SmartspaceDateOptions()
    }

    val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        SmartspaceTimeOptions()
    }

    val lambda4: @Composable () -> Unit = {
        val preferenceManager2 = rememberPreferenceManager()
        val originalCarouselState = rememberAdapter(preferenceManager2.originalCarousel)
        val carouselStyleState = rememberAdapter(preferenceManager2.carouselStyle)
        val weatherState = rememberAdapter(preferenceManager2.showDate)
        val timeState = rememberAdapter(preferenceManager2.showTime)

        // At least one of date and time stays switched on
        val resetEnabled =
            !weatherState.state.value || !timeState.state.value

        val useOriginalCarousel = originalCarouselState.state.value

        val carouselStyle = if (useOriginalCarousel) {
            // The stored carousel style is honored only when the original carousel is on;
            // otherwise the adapter's default style decides what is shown.
            carouselStyleState.state.value
        } else {
            preferenceManager2.carouselStyle.defaultValue
        }

        ExpandAndShrink(carouselStyle.hasDateTimeOptions()) {
            PreferenceColumn {
                SwitchPreference(
                    adapter = weatherState,
                    label = stringResource(R.string.smartspace_date),
                    enabled = !weatherState.state.value || !resetEnabled
                )

                // Date sub-options appear only when both the original carousel and the date
                // preference are on.
                val dateEnabled =
                    rememberAdapter(preferenceManager2.originalCarousel).state.value &&
                            weatherState.state.value
                ExpandAndShrink(
                    dateEnabled,
                    content = lambda2
                )

                SwitchPreference(
                    adapter = timeState,
                    label = stringResource(R.string.smartspace_time),
                    enabled = !timeState.state.value || !resetEnabled
                )

                // Time sub-options depend only on the time preference.
                ExpandAndShrink(
                    timeState.state.value,
                    content = lambda3
                )
            }
        }
    }
}
