package unnamed

import android.content.Intent

/** The intents that icon packs answer (the actions of the launchers whose packs they are). */
object IconPackIntents {
    fun all(): List<Intent> = listOf(
        Intent("com.novalauncher.THEME"),
        Intent("org.adw.launcher.THEMES"),
        Intent("org.adw.launcher.icons.ACTION_PICK_ICON"),
        Intent("com.anddoes.launcher.THEME"),
        Intent(Intent.ACTION_MAIN).addCategory("com.anddoes.launcher.THEME"),
    )
}
