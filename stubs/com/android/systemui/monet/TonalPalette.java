// Stand-in for SystemUI's monet TonalPalette (com.android.systemui.monet; no registry serves it):
// the palette's shades 10, 50, 100, 200 ... 1000 (tones 99, 95, 90, 80 ... 0).
package com.android.systemui.monet;

import java.util.ArrayList;
import java.util.List;

public class TonalPalette {
    private static final int[] SHADES = {10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000};

    private final List<Integer> allShades = new ArrayList<>();

    TonalPalette(com.google.android.material.color.utilities.TonalPalette palette) {
        for (int shade : SHADES) {
            allShades.add(palette.tone((1000 - shade) / 10));
        }
    }

    public List<Integer> getAllShades() {
        return allShades;
    }
}
