// Stand-in for Launcher3's InvariantDeviceProfile (no registry serves Launcher3): only its
// GridOption, a named home-screen grid.
package com.android.launcher3;

public class InvariantDeviceProfile {
    public static final class GridOption {
        public final String name;

        public GridOption(String name) {
            this.name = name;
        }
    }
}
