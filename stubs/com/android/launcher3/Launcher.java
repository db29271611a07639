// Stand-in for Launcher3's Launcher, the home activity of the Launcher3-based launcher "torritor"
// (no registry serves it); not a rebuilt launcher. It shows the home-bottom page that the callback
// registered through TorritorApp.f creates (calling its lazy-page hooks, LazyLoadCallback, as the
// launcher resumes and pauses), and hands taps on drawer apps, app infos and home-screen
// shortcuts to that callback first, opening the item's intent when the callback leaves it. As the
// launcher's host activity it hands its lifecycle to the app's AuthorizationProcess, which starts
// the set-as-default-home flow or the app's core page.
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.launcher3.allapps.BaseAllAppsAdapter;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;

import app.torritor.TorritorApp;
import unnamed.AuthorizationProcess;
import unnamed.HomeBottomViewCallback;
import unnamed.LazyLoadCallback;

public class Launcher extends FragmentActivity {
    /** The normal state of the home screen (Launcher3's LauncherState.NORMAL). */
    public static final int STATE_NORMAL = 0;

    private FrameLayout homeBottomContainer;
    private boolean homeBottomShown;
    private AuthorizationProcess authorizationProcess;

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
        authorizationProcess = new AuthorizationProcess(getLifecycle()) {
        };
        authorizationProcess.onCreate(this, savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        authorizationProcess.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        authorizationProcess.onResume(this);
        LazyLoadCallback page = lazyHomeBottomPage();
        if (page != null) {
            // The home-bottom page is on screen from the launcher's first resume on.
            if (!homeBottomShown) {
                homeBottomShown = true;
                page.onVisibleChanged(true);
            }
            page.onFragmentResume();
            page.onUserVisibleChanged(true);
        }
    }

    @Override
    protected void onPause() {
        LazyLoadCallback page = lazyHomeBottomPage();
        if (page != null) {
            page.onUserVisibleChanged(false);
            page.onFragmentPause();
        }
        super.onPause();
    }

    /** The home-bottom page, when it takes the launcher's lazy-page hooks. */
    private LazyLoadCallback lazyHomeBottomPage() {
        if (homeBottomContainer == null) {
            return null;
        }
        Fragment page = getSupportFragmentManager().findFragmentById(homeBottomContainer.getId());
        return page instanceof LazyLoadCallback ? (LazyLoadCallback) page : null;
    }

    /** Whether the launcher is in the state: the stand-in stays in the normal one. */
    public boolean isInState(LauncherState state) {
        return state == LauncherState.NORMAL;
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
