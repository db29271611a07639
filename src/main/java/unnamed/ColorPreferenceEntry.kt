package unnamed

import android.content.Context

/** A choice of a colour preference: its colour in the light theme and in the dark one. */
class ColorPreferenceEntry(
    val lightColor: (Context) -> Int,
    val darkColor: (Context) -> Int = lightColor,
)
