// Stand-in for Launcher3's InvariantDeviceProfile (no registry serves Launcher3): its GridOption, a
// named home-screen grid, Launcher3's own grids (AOSP's device_profiles: 3x3, 4x4, 5x5; not parsed
// from XML here) and the grid and icon-size fields that the launcher's overrides set.
package com.android.launcher3;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class InvariantDeviceProfile {
    public int numFolderRows;
    public int numFolderColumns;
    public int numAllAppsColumns;
    public int numDatabaseAllAppsColumns;
    /** Icon sizes (dp) per display option, as in Launcher3. */
    public float[] iconSize = new float[4];
    public float[] allAppsIconSize = new float[4];

    /** Every grid option of the device, smallest first. */
    public static List<GridOption> parseAllGridOptions(Context context) {
        return Arrays.asList(
                new GridOption("3_by_3", 3, 3, 3, 2, 3),
                new GridOption("4_by_4", 4, 4, 4, 3, 4),
                new GridOption("5_by_5", 5, 5, 5, 4, 4));
    }

    public static final class GridOption {
        public final String name;
        public int numRows;
        public int numColumns;
        public int numHotseatIcons;
        public int numFolderRows;
        public int numFolderColumns;
        public int numAllAppsColumns;

        public GridOption(String name) {
            this.name = name;
        }

        GridOption(String name, int rows, int columns, int hotseatIcons, int folderRows, int folderColumns) {
            this(name);
            numRows = rows;
            numColumns = columns;
            numHotseatIcons = hotseatIcons;
            numFolderRows = folderRows;
            numFolderColumns = folderColumns;
            numAllAppsColumns = columns;
        }
    }
}
