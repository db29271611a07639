// Stand-in for the launcher's application class (the Launcher3-based launcher "torritor", which no
// registry serves): here only the holder of the home-bottom callback that the app registers.
package app.torritor;

import unnamed.HomeBottomViewCallback;

public final class TorritorApp {
    private static HomeBottomViewCallback homeBottomViewCallback;

    private TorritorApp() {
    }

    /** Registers the callback through which the launcher shows the home-bottom page. */
    public static void f(HomeBottomViewCallback callback) {
        homeBottomViewCallback = callback;
    }

    public static HomeBottomViewCallback getHomeBottomViewCallback() {
        return homeBottomViewCallback;
    }
}
