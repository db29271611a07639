// Stand-in for the home activity of the Launcher3-based launcher "torritor" (no registry serves
// it): the stand-in Launcher under the launcher's own name, which the manifest names as HOME.
package app.torritor;

import com.android.launcher3.Launcher;

public class TorritorLauncher extends Launcher {
}
