// Stand-in for the launcher's LauncherPreviewView (app.torritor, not rebuilt): the view that shows a
// preview of the home screen for a grid; g() clears it when its holder lets it go.
package app.torritor.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.launcher3.InvariantDeviceProfile;

public class LauncherPreviewView extends FrameLayout {
    public final InvariantDeviceProfile idp;

    public LauncherPreviewView(Context context, InvariantDeviceProfile idp) {
        super(context);
        this.idp = idp;
    }

    /** Clears the preview. */
    public void g() {
        removeAllViews();
    }
}
