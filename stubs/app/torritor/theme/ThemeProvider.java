// Stand-in for the launcher's ThemeProvider (app.torritor, not rebuilt): the launcher's colour
// scheme, the tonal-spot palettes of the app theme's accent colour.
package app.torritor.theme;

import android.content.Context;
import android.util.TypedValue;

import com.android.launcher3.util.MainThreadInitializedObject;
import com.android.systemui.monet.Style;

import unnamed.ColorScheme2;
import unnamed.DynamicPalette;

public class ThemeProvider {
    public static final MainThreadInitializedObject<ThemeProvider> INSTANCE =
            new MainThreadInitializedObject<>(ThemeProvider::new);

    private final Context context;
    private ColorScheme2 colorScheme;

    public ThemeProvider(Context context) {
        this.context = context;
    }

    public synchronized ColorScheme2 getColorScheme() {
        if (colorScheme == null) {
            TypedValue accent = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            colorScheme = new DynamicPalette(accent.data, Style.TONAL_SPOT);
        }
        return colorScheme;
    }
}
