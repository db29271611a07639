/*
 * Holds two lists of dialog entries built from string and drawable resources. They stay empty
 * until loadItems fills them through a Context. Each loader clears its list before adding, so
 * repeated calls leave exactly two entries per list. primaryItems and secondaryItems return the
 * backing lists themselves rather than copies.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import app.launcher.ui.theme.icons.R.drawable
import app.fe.strings.R.string

class OnboardingViewModel : ViewModel() {

    private val items: MutableList<ActionDialogData> = ArrayList()
    private val extra: MutableList<ActionDialogData> = ArrayList()

    val primaryItems get() = items
    val secondaryItems get() = extra

    private fun loadPrimaryItems(ctx: Context) {
        items.apply {
            clear()
            // Each entry takes a title, a body text and then two drawable ids.
            add(ActionDialogData(
                ctx.getString(string.primary_first_title),
                ctx.getString(string.primary_first_text),
                drawable.primary_first_icon,
                drawable.primary_first_icon_alt))
            add(ActionDialogData(
                ctx.getString(string.primary_second_title),
                ctx.getString(string.primary_second_text),
                drawable.primary_second_icon,
                drawable.primary_second_icon_alt))
        }
    }

    private fun loadSecondaryItems(ctx: Context) {
        extra.apply {
            clear()
            // Both secondary entries share one body text and differ only in title and icons.
            add(ActionDialogData(
                ctx.getString(string.secondary_first_title),
                ctx.getString(string.secondary_text),
                drawable.secondary_first_icon,
                drawable.secondary_first_icon_alt))
            add(ActionDialogData(
                ctx.getString(string.secondary_second_title),
                ctx.getString(string.secondary_text),
                drawable.secondary_second_icon,
                drawable.secondary_second_icon_alt))
        }
    }

    fun loadItems(context: Context) {
        loadPrimaryItems(context)
        loadSecondaryItems(context)
    }
}
