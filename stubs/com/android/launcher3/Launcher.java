// Stand-in for Launcher3's Launcher, the home activity of the Launcher3-based launcher "torritor"
// (no registry serves it); not a rebuilt launcher. It shows the home-bottom page that the callback
// registered through TorritorApp.f creates, and hands taps on drawer apps, app infos and home-screen
// shortcuts to that callback first, opening the item's intent when the callback leaves it.
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.allapps.BaseAllAppsAdapter;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;

import app.torritor.TorritorApp;
import unnamed.HomeBottomViewCallback;

public class Launcher extends FragmentActivity {
    /** The normal state of the home screen (Launcher3's LauncherState.NORMAL). */
    public static final int STATE_NORMAL = 0;

    private FrameLayout homeBottomContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeBottomContainer = new FrameLayout(this);
        homeBottomContainer.setId(View.generateViewId());
        setContentView(homeBottomContainer);
        HomeBottomViewCallback callback = TorritorApp.getHomeBottomViewCallback();
        if (callback != null) {
            callback.onMountHomeBottomView(homeBottomContainer);
            getSupportFragmentManager().beginTransaction()
                    .replace(homeBottomContainer.getId(), callback.createHomeBottomFragment(this))
                    .commitNow();
            callback.onMountHomeBottomViewVisible(true, true);
            callback.onStateChanged(this, STATE_NORMAL);
        }
    }

    public FrameLayout getHomeBottomContainer() {
        return homeBottomContainer;
    }

    /** A tap on an app of the app drawer. */
    public void onAllAppsItemClick(BaseAllAppsAdapter.AdapterItem item) {
        HomeBottomViewCallback callback = TorritorApp.getHomeBottomViewCallback();
        if (callback == null || !callback.onAllAppsItemClick(this, item)) {
            startItem(item.itemInfo);
        }
    }

    /** A tap on an app info (the drawer's long-press menu). */
    public void onAppInfoClick(AppInfo info) {
        HomeBottomViewCallback callback = TorritorApp.getHomeBottomViewCallback();
        if (callback == null || !callback.onAppInfoClick(this, info)) {
            startItem(info);
        }
    }

    /** A tap on a shortcut of the home screen. */
    public void onWorkspaceItemClick(WorkspaceItemInfo info) {
        HomeBottomViewCallback callback = TorritorApp.getHomeBottomViewCallback();
        if (callback == null || !callback.onWorkspaceItemClick(this, info)) {
            startItem(info);
        }
    }

    private void startItem(ItemInfo info) {
        if (info == null || info.getIntent() == null) {
            return;
        }
        try {
            startActivity(info.getIntent());
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        HomeBottomViewCallback callback = TorritorApp.getHomeBottomViewCallback();
        if (callback != null) {
            callback.onMountHomeBottomViewDetached();
        }
        super.onDestroy();
    }
}
