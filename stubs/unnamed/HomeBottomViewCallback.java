// Stand-in for the home-bottom callback of the Launcher3-based launcher ("torritor"), which no
// registry serves: the hooks that TorritorApp.f registers and the stand-in Launcher calls.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.android.launcher3.Launcher;
import com.android.launcher3.allapps.BaseAllAppsAdapter;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;

public interface HomeBottomViewCallback {
    boolean isEnabled();

    void onHomeSlide(Launcher activity, boolean toShow);

    void onMountHomeBottomView(FrameLayout parent);

    boolean onAllAppsItemClick(Context context, BaseAllAppsAdapter.AdapterItem adapterItem);

    void onStateChanged(Launcher activity, int state);

    void onMountHomeBottomViewVisible(boolean isFirst, boolean toShow);

    boolean onAppInfoClick(Context context, AppInfo itemInfo);

    void onPageSelected(Launcher activity, String key);

    void onMountHomeBottomViewDetached();

    void onAppDrawerVisibilityChanged(Launcher activity, boolean toShow);

    Fragment createHomeBottomFragment(Launcher activity);

    boolean onWorkspaceItemClick(Context context, WorkspaceItemInfo itemInfo);
}
