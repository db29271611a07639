// Stand-in for SystemUI's monet Style (com.android.systemui.monet; no registry serves it): the
// palette style of a ColorScheme.
package com.android.systemui.monet;

public enum Style {
    TONAL_SPOT
}
