// Stand-in for Mintegral's MBSplashHandler (com.mbridge.msdk.out), which no registry here serves:
// it never has a splash ad; a preload by token reports no fill to the load listener.
package com.mbridge.msdk.out;

public class MBSplashHandler {
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;

    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSupportZoomOut(boolean support) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
    }

    public void preLoadByToken(String bidToken) {
        final MBSplashLoadListener target = loadListener;
        if (target != null) NoFill.post(() -> target.onLoadFailed(ids, NoFill.MESSAGE, 1));
    }

    public boolean isReady() {
        return false;
    }

    public void preLoad() {
        preLoadByToken("");
    }

    public void show(android.view.ViewGroup container) {
    }

    public void onDestroy() {
        loadListener = null;
    }
}
