// Stand-in for the font cache of the Launcher3-based launcher "torritor" (no registry serves it):
// only its Font, a font that the launcher's text can take, named by a system font family.
package app.torritor.font

import androidx.compose.ui.text.font.FontFamily

class FontCache {
    /** A system font family by its name: "serif", "monospace", "cursive", else sans-serif. */
    class Font(val displayName: String) {
        val fontFamily: FontFamily = when (displayName) {
            "serif" -> FontFamily.Serif
            "monospace" -> FontFamily.Monospace
            "cursive" -> FontFamily.Cursive
            else -> FontFamily.SansSerif
        }
    }
}
