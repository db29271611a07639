// Stand-in for SystemUI's monet ColorScheme (com.android.systemui.monet; no registry serves it):
// the five tonal palettes of a seed colour, built with Material's colour utilities from the scheme
// of the style (tonal spot: Material's SchemeTonalSpot).
package com.android.systemui.monet;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.SchemeTonalSpot;

public class ColorScheme {
    public final TonalPalette accent1;
    public final TonalPalette accent2;
    public final TonalPalette accent3;
    public final TonalPalette neutral1;
    public final TonalPalette neutral2;

    public ColorScheme(int seed, Style style) {
        DynamicScheme scheme = new SchemeTonalSpot(Hct.fromInt(seed), false, 0.0);
        accent1 = new TonalPalette(scheme.primaryPalette);
        accent2 = new TonalPalette(scheme.secondaryPalette);
        accent3 = new TonalPalette(scheme.tertiaryPalette);
        neutral1 = new TonalPalette(scheme.neutralPalette);
        neutral2 = new TonalPalette(scheme.neutralVariantPalette);
    }
}
