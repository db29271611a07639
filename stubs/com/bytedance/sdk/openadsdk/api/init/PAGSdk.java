// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), which no registry here serves: the SDK
// initialises at once (the callback hears success on the main thread); its ads never fill (see NoFill).
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    private static volatile boolean initSuccess;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, final PAGInitCallback callback) {
        initSuccess = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
